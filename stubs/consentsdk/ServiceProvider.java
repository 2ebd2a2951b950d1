// Stand-in for a User Messaging Platform internal (renamed consentsdk.ServiceProvider): hands out the
// one object of a kind that a ConsentComponent holds.
package consentsdk;

public final class ServiceProvider {
    private final Object value;

    public ServiceProvider(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
