// Stand-in for a renamed media3 internal (media.ContainerParseException): a media container is
// malformed or uses something not supported.
package media;

import java.io.IOException;

public class ContainerParseException extends IOException {
    public ContainerParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ContainerParseException create(Throwable cause, String message) {
        return new ContainerParseException(message, cause);
    }
}
