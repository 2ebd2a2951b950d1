// Stand-in for a Play services internal (the app set id store; renamed shared.ComponentHolder): the
// context whose preferences hold the app set id.
package shared;

import android.content.Context;
import android.content.SharedPreferences;

public class ComponentHolder {
    public final Object context;

    public ComponentHolder(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_prefs", 0);
    }
}
