/*
 * Robolectric tests that drive MainActivity through its views and spinners and check what it
 * starts, shows and stores. The helpers launch the activity through its whole lifecycle, take the
 * next started intent from the application's shadow, read private fields by reflection, pick
 * spinner entries by their text, and read the resource a drawable came from. The rating test
 * steers the prompt through the shared-preferences count, the favorites test saves rows through
 * CarActivity, and the ad tests watch the interstitialAd and appOpenAd fields.
 */
package zalvivia.usedcarscanada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static MainActivity launch() {
        // setup() runs create, start, post-create, resume and visible, so the screen is fully up
        // when it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent nextStarted() {
        // Removes the intent it returns, so each call sees the next start and returns null once
        // none is left; the no-match check in the find test depends on this.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Object field(Object owner, String name) throws Exception {
        // Looks only at fields declared on the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Picks brand, body, engine, drive wheels, transmission, years from and to, trims from and to. */
    private static void filter(MainActivity activity, String... values) {
        // Values map to these nine spinners by position, so every call must give all nine in this
        // order.
        Spinner[] spinners = {activity.sp_brand, activity.sp_body_type, activity.sp_engine_type, activity.sp_drive_wheels,
                activity.sp_transmission, activity.sp_year_from, activity.sp_year_to, activity.sp_trim, activity.sp_trim2};
        for (int s = 0; s < spinners.length; s++) {
            int i = 0;
            // Compares each entry's text with the wanted value; running past the last entry fails
            // the test with "... is offered" instead of selecting something else.
            while (!String.valueOf(spinners[s].getItemAtPosition(i)).equals(values[s])) {
                assertTrue(values[s] + " is offered", ++i < spinners[s].getCount());
            }
            spinners[s].setSelection(i);
        }
    }

    private static int resId(ImageView view) {
        // This is the resource id recorded when the drawable was inflated, so a row's image can be
        // compared with an R.drawable constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startFillsTheFiltersAndLoadsTheAdsOnceConsentAllows() throws Exception {
        MainActivity activity = launch();
        assertEquals("<any>", activity.sp_brand.getItemAtPosition(0));
        assertEquals(63, activity.sp_year_from.getCount());
        assertEquals("5.5", activity.sp_trim2.getItemAtPosition(49));
        assertEquals(View.VISIBLE, activity.layy.getVisibility());
        assertNotNull("consent reached initializeMobileAdsSdk, which loaded the interstitial", field(activity, "interstitialAd"));
    }

    @Test
    public void ratingPromptShowsEveryFourthCountUntilRated() {
        SharedPreferences preferences = app.getSharedPreferences(app.getPackageName(), 0);
        // One launch is expected to leave startCount at 3 with no prompt; the next launch is the
        // first to show one.
        launch();
        assertEquals(3, preferences.getInt("startCount", 0));
        assertNull(ShadowDialog.getLatestDialog());

        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // BUTTON_POSITIVE is NOT NOW: it closes the dialog and must leave rated false, which keeps
        // later prompts coming.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button click finishes its work through the main looper, so the looper is
        // idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse("NOT NOW leaves it unset", preferences.getBoolean("rated", false));

        // The counts 7, 11 and 15 are each four apart from the 3 left by the first launch, so each
        // following launch falls on a prompting count; at 11 rated is already true, so no dialog
        // appears.
        preferences.edit().putInt("startCount", 7).commit();
        launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // BUTTON_NEUTRAL is YES: it opens the app's store page by its package and sets rated.
        assertEquals("market://details?id=zalvivia.usedcarscanada", nextStarted().getDataString());
        assertTrue(preferences.getBoolean("rated", false));

        // Clears the recorded dialogs so that getLatestDialog can report only a dialog shown by
        // the next launch.
        ShadowDialog.reset();
        preferences.edit().putInt("startCount", 11).commit();
        launch();
        assertNull(ShadowDialog.getLatestDialog());

        // With no store app, YES opens the store's web page instead of crashing.
        preferences.edit().putInt("startCount", 15).putBoolean("rated", false).commit();
        // With checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the market intent fails here and only the https page can
        // open.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=zalvivia.usedcarscanada"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web.getData(), nextStarted().getData());
        assertTrue(preferences.getBoolean("rated", false));
    }

    @Test
    public void usedCarsListsTheSitesAndOpensTheTappedOne() {
        MainActivity activity = launch();
        activity.menu_nutton_usedcars.performClick();
        ListView list = activity.lw_usedcars;
        assertEquals(View.VISIBLE, list.getVisibility());
        // Fifteen entries, as many as CarActivity's SITES.
        assertEquals(15, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Kijijiautos.ca", ((TextView) row.findViewById(R.id.liste_topic)).getText().toString());
        assertEquals(R.drawable.kkkkk, resId(row.findViewById(R.id.liste_img)));

        list.performItemClick(row, 1, 1);
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://Kijijiautos.ca", intent.getStringExtra("url"));
        assertEquals("Kijijiautos.ca", intent.getStringExtra("name"));
    }

    @Test
    public void findSuggestsAMatchingCarAfterTheInterstitial() throws Exception {
        MainActivity activity = launch();
        activity.menu_nutton_suggest.performClick();
        assertNotNull(field(activity, "interstitialAd"));
        // The model and year are checked exactly, and DatabaseArray picks a random matching row,
        // so these filters must match a single 2013 Corolla in the table built from cars.sql.
        filter(activity, "Toyota", "Sedan", "Gasoline", "Front wheel drive", "Continuously variable transmission (CVT)", "2010", "2015", "1.5", "2.0");
        activity.button_find.performClick();
        Intent intent = nextStarted();
        assertEquals(CarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Toyota", intent.getStringExtra("0"));
        assertEquals("Corolla", intent.getStringExtra("1"));
        assertEquals("2013", intent.getStringExtra("2"));
        assertEquals("Continuously variable transmission (CVT)", intent.getStringExtra("6"));
        // Find shows the interstitial before the car screen, and the field is expected to be empty
        // afterwards.
        assertNull("the shown ad is used up", field(activity, "interstitialAd"));

        // With brand and drive wheels on <any>, every Gasoline Automatic Sedan of 2018-2022 with 1.0-3.0 l may come.
        filter(activity, "<any>", "Sedan", "Gasoline", "<any>", "Automatic", "2018", "2022", "1.0", "3.0");
        // Several rounds, because each find may pick a different random row, and every pick must
        // be one of the listed sedans.
        for (int i = 0; i < 5; i++) {
            activity.button_find.performClick();
            intent = nextStarted();
            String car = intent.getStringExtra("0") + " " + intent.getStringExtra("1");
            // A substring check on the '|'-joined names, so "Toyota Camry" passes and any make and
            // model outside the list fails.
            assertTrue(car, "Toyota Camry|Honda Accord|Mercedes-Benz C-Class|Chevrolet Cruze|Hyundai Elantra|Alfa Romeo Giulia".contains(car));
            assertEquals("Sedan", intent.getStringExtra("4"));
        }

        // These years are expected to match no row, and the test expects no screen instead of a
        // car with empty fields.
        filter(activity, "<any>", "Sedan", "Gasoline", "<any>", "Automatic", "1960", "1961", "1.0", "3.0");
        activity.button_find.performClick();
        assertNull("no match opens no screen", nextStarted());
    }

    @Test
    public void favoritesListSavedCarsAndALongPressDeletesOne() {
        saveFavorite("Toyota", "Corolla");
        saveFavorite("Volvo", "240");
        MainActivity activity = launch();
        activity.menu_nutton_favs.performClick();
        ListView list = activity.lv_favs;
        assertEquals(View.VISIBLE, activity.ll_favs.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Toyota", ((TextView) row.findViewById(R.id.tw_brand)).getText().toString());
        assertEquals("Corolla", ((TextView) row.findViewById(R.id.tw_model)).getText().toString());
        // tw_altinci shows the seventh field, the transmission, which saveFavorite stores as
        // Automatic.
        assertEquals("Automatic", ((TextView) row.findViewById(R.id.tw_altinci)).getText().toString());
        assertEquals(R.drawable.logo_toyota, resId(row.findViewById(R.id.imageView2)));

        // Calls the listener directly with position 0; the row must leave the list at once and
        // leave the table as well.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        View left = list.getAdapter().getView(0, null, list);
        assertEquals("Volvo", ((TextView) left.findViewById(R.id.tw_brand)).getText().toString());
        // Both resources close in reverse order when the block ends; only make is selected, so it
        // is column 0.
        try (Database db = new Database(app); Cursor cursor = db.getFavorites("SELECT make FROM favorites")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Volvo", cursor.getString(0));
        }
    }

    /** Saves a car on the car screen, started with the extras MainActivity sends. */
    private void saveFavorite(String make, String model) {
        // The keys and their order match what CarActivity reads, so the save button writes these
        // seven values to favorites.
        Intent intent = new Intent(app, CarActivity.class);
        String[] car = {make, model, "2013", "2019", "Sedan", "Gasoline", "Automatic"};
        for (int i = 0; i < car.length; i++) {
            intent.putExtra(String.valueOf(i), car[i]);
        }
        CarActivity activity = Robolectric.buildActivity(CarActivity.class, intent).setup().get();
        activity.findViewById(R.id.button_save).performClick();
    }

    @Test
    public void settingsOpensAndItsBackButtonClosesIt() {
        launch().btn_menu_settings.performClick();
        Intent intent = nextStarted();
        assertEquals(settings.class.getName(), intent.getComponent().getClassName());
        settings screen = Robolectric.buildActivity(settings.class, intent).setup().get();
        assertEquals("Used Cars Canada", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        screen.findViewById(R.id.backbtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void walletProOpensItsStorePage() {
        launch().get_walletpro.performClick();
        assertEquals("market://details?id=com.fouroverfive.walletpro", nextStarted().getDataString());
    }

    @Test
    public void onlyThePressedMenuButtonShowsSelected() {
        MainActivity activity = launch();
        // Favorites is pressed first, so the check also proves its selected look is removed when
        // another button is pressed.
        activity.menu_nutton_favs.performClick();
        activity.menu_nutton_usedcars.performClick();
        for (Button button : new Button[]{activity.menu_nutton_suggest, activity.menu_nutton_favs, activity.menu_nutton_usedcars}) {
            int expected = button == activity.menu_nutton_usedcars
                    ? R.drawable.menubutton_background_center_selected : R.drawable.menubutton_background;
            // Only Used cars may have the selected background; the other two must be back on the
            // plain one.
            assertEquals(expected, shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void comingBackToTheForegroundShowsTheAppOpenAd() throws Exception {
        // Installs the lifecycle-process provider so that ProcessLifecycleOwner follows the
        // activities and calls onMoveToForeground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "zalvivia.usedcarscanada.lifecycle-process");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The first foreground finds no ad and only loads one, and the load's answer has already
        // run by the time setup returns.
        assertNotNull("the first start loads one", field(app, "appOpenAd"));
        first.pause().stop().destroy();
        // androidx lifecycle reports the process stop after a 700 ms delay, so waiting 800 ms lets
        // it fire, and the next start counts as a return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        launch();
        shadowOf(Looper.getMainLooper()).idle();
        // The second start shows the held ad, whose show reports dismissal at once, which sets
        // appOpenAd back to null.
        assertNull("shown and dismissed", field(app, "appOpenAd"));
    }
}
