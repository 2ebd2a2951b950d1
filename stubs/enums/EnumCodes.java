// Stand-in for a renamed GMS internal (enums.EnumCodes): turns an int code into the boxed value
// that a parcel's int list holds.
package enums;

public final class EnumCodes {
    private EnumCodes() {
    }

    public static Integer toCode(int value) {
        return Integer.valueOf(value);
    }
}
