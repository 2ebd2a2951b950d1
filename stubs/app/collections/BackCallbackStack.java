// Stand-in for a renamed kotlin.collections internal (app.collections.BackCallbackStack): the list
// of back callbacks, newest last, with Kotlin's getSize() spelling of size().
package app.collections;

import java.util.ArrayList;

public class BackCallbackStack extends ArrayList<Object> {
    public int getSize() {
        return size();
    }
}
