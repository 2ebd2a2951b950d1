// Stand-in for a renamed androidx.activity internal (app.backpress.ActivityHost): a ComponentActivity
// with the dispatch state its draw-ready executor reads.
package app.backpress;

import androidx.activity.ComponentActivity;

public class ActivityHost extends ComponentActivity {
    public DispatchState dispatchState;
}
