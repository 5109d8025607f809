package zalvivia.usedcarscanada;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as Android would: the manifest's lifecycle-process
 * provider is installed at process start, then the launcher activity comes up with MyApplication.
 * Prints what the main screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Must come before the activity is built, so the process lifecycle reports the first start
        // to MyApplication.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "zalvivia.usedcarscanada.lifecycle-process");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Application: " + activity.getApplication().getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            // Named by resource entry; a spinner without an id would throw here.
            System.out.println("Spinner " + view.getResources().getResourceEntryName(view.getId()) + ": "
                    + spinner.getSelectedItem() + " (" + spinner.getCount() + " entries)");
        } else if (view.getContentDescription() != null) {
            System.out.println("Image button: " + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
