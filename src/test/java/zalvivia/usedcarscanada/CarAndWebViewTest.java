/*
 * Robolectric tests of the car screen and the web screen, each started directly with the extras
 * the other screens send. The first test checks the filled text views, then checks that the search
 * button starts WebViewActivity with the built URL and title. The second test checks the loaded
 * page and the shown title, and that both the back button and the title close the screen.
 */
package zalvivia.usedcarscanada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarAndWebViewTest {

    @Test
    public void carScreenShowsTheCarAndSearchesTheSitesForIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarActivity.class);
        // Seven values in the order CarActivity reads them under the keys "0" to "6".
        String[] car = {"Toyota", "Land Cruiser", "2007", "2021", "Crossover", "Diesel", "Automatic"};
        for (int i = 0; i < car.length; i++) {
            intent.putExtra(String.valueOf(i), car[i]);
        }
        CarActivity activity = Robolectric.buildActivity(CarActivity.class, intent).setup().get();
        assertEquals("Land Cruiser", ((TextView) activity.findViewById(R.id.tv_result_1)).getText().toString());
        assertEquals("Automatic", ((TextView) activity.findViewById(R.id.tv_result_6)).getText().toString());

        activity.findViewById(R.id.button3).performClick();
        // Under Robolectric, startActivity only records the intent, so the test reads it back from
        // the shadow.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), search.getComponent().getClassName());
        String url = search.getStringExtra("url");
        // A space inside a field becomes %20 while '+' joins make and model, and only the first
        // site has no OR before it.
        assertTrue(url, url.startsWith("https://www.google.com/search?q=Toyota+Land%20Cruiser+site:Autotrader.ca+OR+site:"));
        assertTrue(url, url.endsWith("+OR+site:Toyota.ca"));
        assertEquals("Toyota Land Cruiser", search.getStringExtra("name"));
    }

    @Test
    public void webPageLoadsItsUrlUnderItsNameAndBackOrTitleCloseIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://Wheels.ca").putExtra("name", "Wheels.ca");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://Wheels.ca", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        TextView title = activity.findViewById(R.id.name);
        assertEquals("Wheels.ca", title.getText().toString());
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity is built because the first one is already finishing; this one tests the
        // title tap on its own.
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.name).performClick();
        assertTrue(activity.isFinishing());
    }
}
