// Stand-in for a renamed Gson internal (reflection.ReflectionUtil): reflection helpers.
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionUtil {
    /** Whether reflective access is being recorded; nothing records it here. */
    public static boolean recordAccess;

    private ReflectionUtil() {
    }

    /** "Owner(ParamType, ...)" for a constructor, as it appears in messages. */
    public static String describeConstructor(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            sb.append(i > 0 ? ", " : "").append(types[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
