/*
 * Runs the app's main screen, which switches among three panels: a list of used-car websites that
 * open in an in-app browser, a search form built from spinners, and a list of saved favorites. The
 * search handler turns the spinner selections into a SQL WHERE clause, gets matching cars from the
 * database helper, and packs the car found into the Intent field i. That Intent starts either at
 * once or after an interstitial ad closes, so the search and the ad callbacks share i. Startup
 * also counts launches for a rating prompt and gathers ad consent before any ad loads.
 */
package zalvivia.usedcarscanada;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Views, spinners and helpers live in fields so that listeners created in onCreate can still reach
 * them after onCreate returns. The three panels that the menu buttons switch between are
 * lw_usedcars, ll_favs and layy, and each menu press leaves only one of them visible.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Website list panel, whose rows and adapter are built anew on each press of the used-cars
     * menu button.
     */
    ListView lw_usedcars;
    ListView aa;
    /**
     * The three menu buttons share one look: menuButtonMethod resets all of them and then marks
     * the pressed one as selected.
     */
    Button menu_nutton_usedcars;
AdView mAdView;




    Button menu_nutton_suggest;
    Button button_find;
    Button button3;
    Button menu_nutton_favs;
ImageButton btn_menu_settings;
    /**
     * Rows come from the favorites table, and each row carries its record id in the tw_id view so
     * that a long press can delete that record.
     */
    ListView lv_favs;
    /**
     * Search form panel, shown by the suggest menu button and hidden by the other two.
     */
    View layy;
    Spinner sp_year_from;
    Spinner sp_year_to;
    LinearLayout ll_favs;
    /**
     * Intent for the car screen from the latest search. It is a field because the ad callbacks in
     * loadAd start it after the ad is dismissed or fails to show, long after the search handler
     * has returned.
     */
    Intent i;
    View result_layout;


TextView tv_result_1;
TextView tv_result_0;
TextView tv_result_2;
TextView tv_result_3;
TextView tv_result_4;
TextView tv_result_5;
TextView tv_result_6;

    /**
     * The selected text of each spinner is pasted into the search SQL as it is, so spinner entries
     * must match the stored column values exactly. A selection of "<any>" leaves that column out
     * of the WHERE clause.
     */
    Spinner sp_brand;
    Spinner sp_transmission;
    Spinner sp_drive_wheels;
    Spinner sp_body_type;
    Spinner sp_trim;
    Spinner sp_trim2;
    Spinner sp_engine_type;
    ImageView get_walletpro;
    FragmentPagerAdap adapterViewPager;


    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    ImageView imageView;

    /**
     * Assigned near the end of onCreate. The handlers that read it are only registered before that
     * point and only run on later clicks, so by then it is set.
     */
    private Database db;  // Database handler

    private Cursor cars;

    /**
     * Result of the latest search, kept so that its whole array can go into the car screen's
     * extras.
     */
    DatabaseArray databaseArray;






        /**
         * Each search resets this to the bare prefix before adding clauses, so clauses from an
         * earlier search never carry over.
         */
        String sorgu = "SELECT * FROM car_db_metric WHERE ";



    /**
     * These entries are also used as URL hosts in the list click handler, and their order must
     * line up one to one with Websites_list_pic.
     */
    final String[] Websites_list_text = {
            "Autotrader.ca",
            "Kijijiautos.ca",
            "Usedcarscanada.com",
            "Carpages.ca",
            "Truecar.com",
            "Canadadrives.ca",
            "Houseofcarscalgary.com",
            "Clutch.ca",
            "Carcanada.com",
            "Carnationcanada.com",
            "Cars.com",
            "Goauto.ca",
            "Canadianfinemotors.ca",
            "Wheels.ca",
            "Toyota.ca"

    };
    private ArrayList<String> qq;
    /**
     * The order and length must match Websites_list_text, which the used-cars loop runs over.
     */
    final Integer[] Websites_list_pic={
            R.drawable.aaaaa, //autotrader
            R.drawable.kkkkk, //kijiji
            R.drawable.sssss, //usedcarscanada
            R.drawable.ccccc, //carpages
            R.drawable.ttttt, //truecar
            R.drawable.ccccc, //canadadrives
            R.drawable.hhhhh, //houseofcarscalgary
            R.drawable.ccccc, //clutchca
            R.drawable.ccccc, //carcanada
            R.drawable.ccccc, //carnationcanada
            R.drawable.ccccc, //carscom
            R.drawable.ggggg, //goautoca
            R.drawable.ccccc, //canadianfinemotors
            R.drawable.wwwww, //wheelsca
            R.drawable.ttttt  //Toyotaca
    };

       /**
        * Log tag used for consent errors and interstitial load messages.
        */
       private static final String TAG = "MyActivity";
    /**
     * Assigned in requestConsentForm and read again inside its callbacks to check canRequestAds.
     */
    private ConsentInformation consentInformation;




    /**
     * Wires every panel and listener, then fills the spinners and opens the database. Order
     * matters in two places: mAdView is looked up before requestConsentForm, whose direct check
     * may load the banner at once, and the handlers that use db are registered before db exists
     * but only run later.
     */
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        get_walletpro=findViewById(R.id.get_walletpro);
        btn_menu_settings=findViewById(R.id.btn_menu_settings);
menu_nutton_favs=findViewById(R.id.btn_menu_favorites);
        layy=findViewById(R.id.layy);
menu_nutton_usedcars=findViewById(R.id.menu_nutton_usedcars);
menu_nutton_suggest=findViewById(R.id.menu_nutton_suggest);
lv_favs=findViewById(R.id.lww_favs);
ll_favs=findViewById(R.id.ll_favs);
lw_usedcars=findViewById(R.id.lww_usedcars);

        //rating start
        Context context = getApplicationContext();
        // The preferences file is named after the package, so the launch counter and the rated
        // flag persist across restarts.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The default is 2, so the first launch stores 3. The prompt fires when the count is a
        // multiple of 4, that is on the 2nd, 6th, 10th launch and so on, until "rated" is set.
        int appStartCount = preferences.getInt("startCount", 2);
        boolean rated = preferences.getBoolean("rated", false);
        ++appStartCount;
        final SharedPreferences.Editor editor = preferences.edit();
        // The count is saved on every launch, whether or not the prompt appears.
        editor.putInt("startCount", appStartCount);
        // commit writes synchronously, so the new count is on disk before the dialog can open.
        editor.commit();

        if (appStartCount % 4 == 0 && !rated) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            // setCancelable(false) closes the dialog only through one of its three buttons, so a
            // back press or an outside tap cannot dismiss it.
            adb.setMessage("If you like the app,\nwould you like to rate it?").setCancelable(false)
                    .setPositiveButton("NOT NOW", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // NOT NOW leaves "rated" false, so the prompt returns when the count
                            // next reaches a multiple of 4.
                            dialog.cancel();
                        }
                    }).setNeutralButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The market scheme opens the store app. If no app handles it,
                            // startActivity throws ActivityNotFoundException and the same listing
                            // opens as a web link instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=zalvivia.usedcarscanada")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=zalvivia.usedcarscanada")));
                            }
                            // The editor captured in onCreate is reused here, and once "rated" is
                            // true no later launch shows the prompt.
                            editor.putBoolean("rated", true);
                            editor.commit();
                            dialog.cancel();
                        }
                    }).setNegativeButton("NEVER", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // NEVER only sets the flag, which ends the prompts just as rating
                            // does, without opening the store.
                            editor.putBoolean("rated", true);
                            editor.commit();
                            dialog.cancel();
                        }
                    }).show();

        }
        //rating end

        menu_nutton_usedcars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the pressed button first, then shows only the website list.
                menuButtonMethod(view);
                lw_usedcars.setVisibility(View.VISIBLE);
                ll_favs.setVisibility(View.GONE);
                layy.setVisibility(View.GONE);

                // The icon id is stored as a decimal string because SimpleAdapter binds an
                // ImageView from a String by parsing it as a resource id.
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                // Websites_list_pic must be as long as Websites_list_text. Adding a site to
                // the text array without its icon causes an index exception.
                for (int i = 0; i < Websites_list_text.length; i++) {
                    // Each map is one row, holding the site name and its icon id under the keys
                    // named in from.
                    Map<String, String> hm = new HashMap<String, String>();
                    hm.put("listview_topic", Websites_list_text[i]);
                    hm.put("listview_img", Integer.toString(
                            Websites_list_pic[i]));
                    list.add(hm);
                }
                // Keys in from pair by position with the view ids in to, so both arrays must keep
                // the same order.
                String[] from = {"listview_img", "listview_topic"};
                int[] to = {R.id.liste_img, R.id.liste_topic};

                // The adapter is replaced on each press, so the list always matches the two
                // arrays.
                SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), list, R.layout.listview_activity, from, to);
                lw_usedcars.setAdapter(adapter);
                // The row position indexes the same array the rows were built from, so no lookup
                // through the adapter is needed.
                lw_usedcars.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0,
                                            View arg1, int position, long arg3) {

                        goToUrl("http://" + Websites_list_text[position], Websites_list_text[position]);


                    }

                });


            }


        });
    // Shows only the search form and marks this button as selected. The form keeps its spinner
    // selections between visits.
    menu_nutton_suggest.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            lw_usedcars.setVisibility(View.GONE);
            ll_favs.setVisibility(View.GONE);
            layy.setVisibility(View.VISIBLE);
            menuButtonMethod(view);

        }


        });
      // Opens the settings screen as a separate activity and passes nothing to it.
      btn_menu_settings.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), settings.class);
            startActivity(intent);
        }
    });
    // Shows only the favorites panel and reloads every favorite from the database on each press,
    // so the list reflects any changes.
    menu_nutton_favs.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            lw_usedcars.setVisibility(View.GONE);
            ll_favs.setVisibility(View.VISIBLE);
            layy.setVisibility(View.GONE);
            menuButtonMethod(view);
            // Each row of favoritesArray.array is read by column position 0 to 7. Column 0 is the
            // make, used both as text and to pick a logo through resimVerici, and column 7 is the
            // record id.
            FavoritesArray favoritesArray = new FavoritesArray(db.getFavorites("SELECT * FROM favorites "));
            List<Map<String, String>> map_dizisi_2 = new ArrayList<Map<String, String>>();
            // One map per favorite. The key names only serve to link each column to a view id in
            // from_2.
            for (int i = 0; i < favoritesArray.length; i++) {
                Map<String, String> liste_satir = new HashMap<String, String>();

            liste_satir.put("altinci",favoritesArray.array[i][6] );
                liste_satir.put("birinci", favoritesArray.array[i][1]);liste_satir.put("ikinci",favoritesArray.array[i][2]);liste_satir.put("ucuncu",favoritesArray.array[i][3]);liste_satir.put("dorduncu",favoritesArray.array[i][4]);
                // A make without a logo case yields a value that is not a number, and
                // SimpleAdapter then tries that string as an image URI.
                liste_satir.put("besinci",favoritesArray.array[i][5]);liste_satir.put("sifirinci",favoritesArray.array[i][0]);liste_satir.put("resim",resimVerici(favoritesArray.array[i][0]));liste_satir.put("id",favoritesArray.array[i][7]);

                map_dizisi_2.add(liste_satir);
            }
            // Pairs by position with gonderilecek_alanlar_2, and "id" lands in tw_id, the view
            // that the long-press handler reads back.
            String[] from_2 = {"sifirinci", "birinci", "ikinci", "ucuncu", "dorduncu", "besinci", "altinci","resim","id"};

            int[] gonderilecek_alanlar_2={R.id.tw_brand, R.id.tw_model, R.id.tw_ikinci, R.id.tw_ucuncu, R.id.tw_dorduncu, R.id.tw_besinci,R.id.tw_altinci,R.id.imageView2,R.id.tw_id};
            SimpleAdapter simpleAdapter2=new SimpleAdapter(MainActivity.this.getApplicationContext(),map_dizisi_2,R.layout.lw_item,from_2, gonderilecek_alanlar_2);
            // Setting a new adapter replaces the list shown, so repeated presses do not duplicate
            // rows.
            lv_favs.setAdapter(simpleAdapter2);

        }
    });
        // A long press deletes the pressed favorite using the id shown in its row, then rebuilds
        // the list the same way the favorites button does.
        lv_favs.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // The id is read from the row view rather than the adapter data, so the row layout
                // must keep tw_id bound. The id is wrapped in double quotes inside the SQL.
                String q="DELETE FROM favorites WHERE id=" + "\"" +((TextView) arg1.findViewById(R.id.tw_id)).getText().toString()+ "\"";
                db.sil(q);




               // Reloads from the table after the delete so the removed row disappears. If it was
               // the last favorite, the list becomes empty.
               FavoritesArray favoritesArray = new FavoritesArray(db.getFavorites("SELECT * FROM favorites "));
                List<Map<String, String>> map_dizisi_2 = new ArrayList<Map<String, String>>();
                for (int i = 0; i < favoritesArray.length; i++) {
                    Map<String, String> liste_satir = new HashMap<String, String>();

                    liste_satir.put("altinci",favoritesArray.array[i][6] );
                    liste_satir.put("birinci", favoritesArray.array[i][1]);liste_satir.put("ikinci",favoritesArray.array[i][2]);liste_satir.put("ucuncu",favoritesArray.array[i][3]);liste_satir.put("dorduncu",favoritesArray.array[i][4]);
                    liste_satir.put("besinci",favoritesArray.array[i][5]);liste_satir.put("sifirinci",favoritesArray.array[i][0]);liste_satir.put("resim",resimVerici(favoritesArray.array[i][0]));liste_satir.put("id",favoritesArray.array[i][7]);

                    map_dizisi_2.add(liste_satir);
                }
                // The key order here differs from the favorites button, but each key still pairs
                // with the same view id, so rows look the same.
                String[] from_2 = {"id","sifirinci", "birinci", "ikinci", "ucuncu", "dorduncu", "besinci", "altinci","resim"};

                int[] gonderilecek_alanlar_2={R.id.tw_id, R.id.tw_brand, R.id.tw_model, R.id.tw_ikinci, R.id.tw_ucuncu, R.id.tw_dorduncu, R.id.tw_besinci,R.id.tw_altinci,R.id.imageView2};
                SimpleAdapter simpleAdapter2=new SimpleAdapter(MainActivity.this.getApplicationContext(),map_dizisi_2,R.layout.lw_item,from_2, gonderilecek_alanlar_2);
                // Setting a new adapter resets the list's scroll position.
                lv_favs.setAdapter(simpleAdapter2);

                // Returning false reports the long press as not consumed.
                return false;
            }
        });


        // Must be found before requestConsentForm, because that call may start the ads SDK at once
        // and load this banner.
        mAdView = findViewById(R.id.adView);
        requestConsentForm();





        // Opens another app's store listing, and falls back to the web listing when no app handles
        // the market scheme.
        get_walletpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fouroverfive.walletpro")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fouroverfive.walletpro")));
                }


            }
        });

        // These lookups come after the ads and menu setup and before the adapters below are
        // attached.
        sp_brand=findViewById(R.id.sp_brand);
        button_find=findViewById(R.id.button_find);
        sp_body_type=findViewById(R.id.sp_body_type);
        sp_year_from=findViewById(R.id.sp_year_from);
        sp_year_to=findViewById(R.id.sp_year_to);
        sp_trim=findViewById(R.id.sp_trim);
        sp_trim2=findViewById(R.id.sp_trim2);
        result_layout=findViewById(R.id.result_layout);
        sp_engine_type=findViewById(R.id.sp_engine_type);
        sp_drive_wheels=findViewById(R.id.sp_drive_wheels);
        sp_transmission =findViewById(R.id.sp_transmission);



                // The 63 entries give the years 1960 to 2022, filled by counting up from 1960.
                Integer [] year=new Integer[63];
                String [] trimm=new String[50];
                int y=1960;
                for (int j=0;j<year.length;j++){
                    year[j]=y;
                    y=y+1;
                }
                // Builds 50 trim values from 0.6 to 5.5 in steps of 0.1. Rounding to two decimals
                // before each use keeps float error out of the text: after 0.7 + 0.1 the third
                // entry still reads "0.8".
                double x = 0.6;
                for (int j=0;j<trimm.length;j++) {

                    x=Math.round(x * 100.0) / 100.0;
                    trimm[j] = String.valueOf(x);
                    x=x+0.1;
                }
                        // "<any>" comes first and is the only entry that makes a search skip the
                        // make clause. Every other name is matched exactly against the make
                        // column.
                        String [] brand={
                              "<any>","AC",
                                "Acura",
                                "Adler",
                                "Alfa Romeo",
                                "Alpina",
                                "Alpine",
                                "AMC",
                              "Apal",
                                "Aro",
                                "Asia",
                                "Aston Martin",
                                "Audi",
                                "Aurus",
                                "Austin",
                                "Austin Healey",
                                "Autobianchi",
                                "Autocam",
                                "Baic",
                              "Bajaj",
                                "Baltijas Dzips",
                              "Batmobile",
                                "Beijing",
                                "Bentley",
                                "Bertone",
                              "Bilenkin",
                                "Bitter",
                                "BMW",
                                "Borgward",
                              "Brabus",
                                "Brilliance",
                                                  "Bristol",
                                "Bufori",
                                                  "Bugatti",
                                              "Buick",
                                                  "BYD",
                                                  "Cadillac",
                                "Callaway",
                                                  "Carbodies",
                               "Caterham",
                                "Chana",
                                  "Changan",
                                  "ChangFeng",
                                  "Changhe",
                                              "Chery",
                                                  "CheryExeed",
                                   "Chevrolet",
                                "Chrysler",
                                  "Citroen",
                                              "Cizeta",
                                                  "Coggiola",
                               "Combat",
                                    "Cord",
                                   "Dacia",
                                    "Dadi",
                                  "Daewoo",
                                              "Daihatsu",
                                "Daimler",
                                    "Dallara",
                                    "Dallas",
                                              "Datsun",
                                  "De Tomaso",
                                  "Deco Rides",
                                               "Delage",
                                  "DeLorean",
                                                 "Derways",
                                                    "DeSoto",
                                                     "DFSK",
                                                     "DKW",
                                                     "Dodge",
                                                    "DongFeng",
                                  "Doninvest",
                                                    "Donkervoort",
                                                      "DS",
                                                      "DW Hower",
                                  "Eagle",
                                                     "Excalibur",
                                                     "FAW",
                                                     "Ferrari",
                                  "Fiat",
                                                     "Fisker",
                                "Flanker",
                                                     "Ford",
                                 "Foton",
                                "FSO",
                                                     "Fuqi",
                                 "GAC",
                                 "GAZ",
                                  "Geely",
                                                       "Genesis",
                                "Geo",
                                "GMC",
                                "Gonow",
                                                       "Gordon",
                                "GP",
                                                       "Great Wall",
                                "Hafei",
                                                       "Haima",
                                                       "Hanomag",
                                                        "Haval",
                                                        "Hawtai",
                               "Heinkel",
                                                        "Hindustan",
                                                        "Hispano-Suiza",
                                "Holden",
                                "Honda",
                                  "Horch",
                                "HuangHai",
                                                         "Hudson",
                                "Hummer",
                                                         "Hyundai",
                                "Infiniti",
                                  "Innocenti",
                                                        "Invicta",
                                                          "Iran Khodro",
                                   "Isdera",
                                  "Isuzu",
                                   "IVECO",
                                 "IZH",
                               "JAC",
                                           "Jaguar",
                                 "Jeep",
                                                       "Jensen",
                                                         "Jiangnan",
                               "Jinbei",
                                                       "JMC",
                                                         "Kanonir",
                                "Kia",
                                                          "Koenigsegg",
                                                          "KTM AG",
                                 "Lamborghini",
                                                       "Lancia",
                                                           "Land Rover",
                                                           "Landwind",
                                 "Lexus",
                                     "Lifan",
                                 "Ligier",
                                "Lincoln",
                                "Lotus",
                                                        "LTI",
                                 "LuAZ",
                              "Luxgen",
                                     "Mahindra",
                                  "Marcos",
                                    "Marlin",
                               "Marussia",
                              "Maruti",
                                    "Maserati",
                                 "Maybach",
                                "Mazda",
                                               "McLaren",
                                          "Mega",
                                                "Mercedes-Benz",
                                        "Mercury",
                                   "Metrocab",
                                "MG",
                                   "Minelli",
                                    "Mini",
                               "Mitsubishi",
                                "Mitsuoka",
                                  "Monte Carlo",
                                "Morgan",
                                 "Moskvich",
                                  "Nash",
                               "Nissan",
                               "Noble",
                                 "Oldsmobile",
                                 "Opel",
                            "Packard",
                                       "Pagani",
                                             "Panoz",
                                "Paykan",
                                 "Perodua",
                                "Peugeot",
                                 "Plymouth",
                                "Pontiac",
                                       "Porsche",
                                             "Premier",
                                 "Proton",
                                "PUCH",
                                 "Puma",
                               "Qoros",
                                             "Qvale",
                               "Racing car",
                                     "RAM",
                                 "Rambler",
                                "Ravon",
                                                        "Reliant",
                                   "Renault",
                                   "Renault Samsung",
                              "Rezvani",
                                   "Rimac",
                                "Rinspeed",
                               "Rolls-Royce",
                              "Ronart",
                                "Rover",
                                "Saab",
                                   "Saipa",
                              "Saleen",
                                   "Samsung",
                                "Santana",
                                "Saturn",
                               "Scion",
                                 "Sears",
                                "SEAT",
                                   "Shanghai Maple",
                                "Shifeng",
                                  "ShuangHuan",
                              "Simca",
                                   "Skoda",
                                   "SMA",
                                    "Smart",
                                "SMZ",
                                 "Soueast",
                                  "Spectre",
                               "Spyker",
                               "SsangYong",
                               "Steyr",
                                                        "Studebaker",
                                                          "Subaru",
                               "Suzuki",
                               "TagAZ",
                                       "Talbot",
                                  "Tata",
                               "Tatra",
                                  "Tesla",
                               "Tianma",
                               "Tianye",
                                    "Tofas",
                                "Toyota",
                                 "Trabant",
                                "Triumph",
                                "TVR",
                               "UAZ",
                                                        "Ultima",
                               "Vauxhall",
                                           "VAZ (Lada)",
                                             "Vector",
                                             "Venturi",
                               "Volkswagen",
                                 "Volvo",
                                 "Vortex",
                                  "Wanderer",
                                "Wartburg",
                                "Wiesmann",
                                      "Willys",
                               "Wuling",
                                "Xin Kai",
                               "Yulon",
                                 "Zastava",
                                "ZAZ",
                                    "Zibar",
                               "ZIL",
                                    "ZiS",
                               "Zotye",
                                 "ZX"

                        };
                        // This list has no "<any>" entry, so every search filters on engine type.
                        String [] engine_type={
                                "Diesel",
                            "Gasoline"

                        };
                        // Apart from brand, this is the only list that starts with "<any>", so
                        // drive wheels is the one other text filter a search can leave open.
                        String [] drive_wheels={
                            "<any>",
                                "All wheel drive (AWD)",
                                "Rear wheel drive",
                                "Front wheel drive",
                                "full"

                        };
                        // No "<any>" entry here or in body_type below, so every search also
                        // filters on transmission and body type.
                        String [] transmission={

                            "Automatic",
                                "Manual",
                                "robot",
                                "Continuously variable transmission (CVT)"
                                };
                        String [] body_type={

                            "Sedan",
                            "Hatchback",
                            "Cabriolet",
                            "Coupe",
                            "Roadster",
                            "Wagon",
                            "Pickup",
                            "hardtop",
                            "Minivan",
                            "Crossover"

                        };

        // One adapter serves both year spinners, so both show 1960 to 2022, and their selections
        // become the lower and upper BETWEEN bounds.
        ArrayAdapter<Integer> aa = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, year);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year_from.setAdapter(aa);
        sp_year_to.setAdapter(aa);



        // The brand spinner shows "<any>" first, so it starts with no make filter.
        ArrayAdapter<String> aa2 = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, brand);
        aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_brand.setAdapter(aa2);


        // The engine spinner starts at "Diesel", the first entry, so a search made without
        // changing it filters on Diesel.
        ArrayAdapter<String> aa3 = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, engine_type);
        aa3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_engine_type.setAdapter(aa3);

        ArrayAdapter<String> aa4 = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, drive_wheels);
        aa4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_drive_wheels.setAdapter(aa4);

        ArrayAdapter<String> aa5 = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, transmission);
        aa5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_transmission.setAdapter(aa5);

        ArrayAdapter<String> aa7 = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, body_type);
        aa7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_body_type.setAdapter(aa7);

        // Two adapters over the same trim array supply the lower and the upper bound of the trim
        // range.
        ArrayAdapter<String> aa8 = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, trimm);
        aa8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim.setAdapter(aa8);
        ArrayAdapter<String> aa9 = new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, trimm);
        aa9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim2.setAdapter(aa9);


        // getFavorites, sil and getCars used by the handlers all go through this one instance.
        db=new Database(getBaseContext());





        // main sorgu

                        button_find.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                              // Each optional clause ends in " AND ", which is always closed by
                              // the year and trim clauses appended last, so the SQL never ends in
                              // a dangling AND.
                              sorgu ="SELECT * FROM car_db_metric WHERE ";
                                // A spinner showing "<any>" adds nothing. Any other selection adds
                                // an equality test on its column, with the text in single quotes.
                                if (!sp_body_type.getSelectedItem().toString().contentEquals("<any>")){
                                    sorgu=sorgu+ "body_type = '"+sp_body_type.getSelectedItem().toString()+"' AND ";
                                }
                                if(!sp_engine_type.getSelectedItem().toString().contentEquals("<any>")){
                                    sorgu=sorgu+ "engine_type = '"+sp_engine_type.getSelectedItem().toString()+"' AND ";
                                }
                                if(!sp_drive_wheels.getSelectedItem().toString().contentEquals("<any>")){
                                    sorgu=sorgu+ "drive_wheels = '"+sp_drive_wheels.getSelectedItem().toString()+"' AND ";
                                }
                                if(!sp_transmission.getSelectedItem().toString().contentEquals("<any>")){
                                    sorgu=sorgu+ "transmission = '"+sp_transmission.getSelectedItem().toString()+"' AND ";
                                }
                                if(!sp_brand.getSelectedItem().toString().contentEquals("<any>")){
                                    // The brand spinner feeds the make column.
                                    sorgu=sorgu+ "make = '"+sp_brand.getSelectedItem().toString()+"' AND ";
                                }
                                // A car matches when its first or last model year lies within the
                                // chosen years and its trim lies in the chosen range. For example,
                                // Sedan, Diesel, Automatic, drive <any>, Audi, 2000 to 2005, trim
                                // 1.6 to 2.0 gives: WHERE body_type = 'Sedan' AND engine_type =
                                // 'Diesel' AND transmission = 'Automatic' AND make = 'Audi' AND
                                // (year_from BETWEEN 2000 AND 2005 OR year_to BETWEEN 2000 AND
                                // 2005) AND (trimm BETWEEN 1.6 AND 2.0). A lower bound above the
                                // upper one matches nothing.
                                sorgu= sorgu+"(year_from BETWEEN "+sp_year_from.getSelectedItem().toString()+" AND "+sp_year_to.getSelectedItem().toString()
                                        +" OR year_to BETWEEN "+sp_year_from.getSelectedItem().toString()+" AND "+sp_year_to.getSelectedItem().toString()+")"
                                        +" AND (trimm BETWEEN "+sp_trim.getSelectedItem().toString()+" AND "+sp_trim2.getSelectedItem().toString()+")";

                                // The cursor goes straight into DatabaseArray, and q supplies the
                                // seven fields read below.
                                databaseArray = new DatabaseArray( db.getCars(sorgu));
                                String [] q=databaseArray.getRandomizedCar();
try {

        // An empty first field skips the car screen with no message. The toast shows only when
        // something inside this try throws, for example when q has fewer than seven entries.
        if (!q[0].contentEquals("")) {
            // Replaces any Intent left from an earlier search, so the ad callbacks always start
            // the newest result.
            i = new Intent(MainActivity.this, CarActivity.class);

            // Keys "0" to "6" carry the chosen car's fields in order.
            i.putExtra("0", q[0]);
            i.putExtra("1", q[1]);
            i.putExtra("2", q[2]);
            i.putExtra("3", q[3]);
            i.putExtra("4", q[4]);
            i.putExtra("5", q[5]);
            i.putExtra("6", q[6]);
            // The whole result array travels under "all" and, through the bundle below, again
            // under "key_array_array".
            i.putExtra("all", databaseArray.array);

            // putExtras merges this bundle into the extras already on i.
            Bundle args = new Bundle();
            args.putSerializable("key_array_array", databaseArray.array);
            i.putExtras(args);
            // The car screen is not started here. showInterstitial starts i right away when no ad
            // is loaded; otherwise the ad's dismiss or failed-to-show callback starts it.
            showInterstitial();
        }

} catch (Exception e) {
    // Shown only when an exception escapes the steps above. An empty result is handled without a
    // message.
    Toast.makeText(getBaseContext(), "WE HAVE NO RECOMMENDATIONS FOR THE CHOICES YOU CHOOSE.", Toast.LENGTH_SHORT).show();
    Log.e("Error",e.getMessage());

}
                            }



                        });

    }
    /**
     * Asks the consent service for an update and shows the consent form when one is required.
     * initializeMobileAdsSdk can be reached from the callback and from the direct check at the
     * end, and its own guard lets only the first call through.
     */
    private void requestConsentForm() {

       ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously, so the direct check at the end of this method usually
        // runs before this callback.
        consentInformation.requestConsentInfoUpdate(this, params,
                () -> {
                    // Runs only after a successful update, and the form appears only when the
                    // service reports that one is needed.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            /* activity= */ this,
                            formError -> {
                                // A form error is only logged, and the canRequestAds check still
                                // runs, so consent given earlier can still allow ads.
                                if (formError != null) {
                                    Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                formError -> Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage())));

// Check if you can initialize the Google Mobile Ads SDK in parallel
// while checking for new consent information. Consent obtained in
// the previous session can be used to request ads.





        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }


    /**
     * Shared by both callers of initializeMobileAdsSdk. getAndSet lets the first caller flip it,
     * and every later caller returns.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Starts the ads SDK, then requests the interstitial and the banner. Because the flag is an
     * instance field, this runs once for each activity instance.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Called before either ad request, so the loads below run after the SDK start has begun.
        MobileAds.initialize(this);
        // The interstitial is loaded ahead of time so that a later search can show it without
        // waiting.
        loadAd();
        // Uses the mAdView found in onCreate before requestConsentForm ran.
        mAdView.loadAd(new AdRequest.Builder().build());
    }



// Redirect to website
private void goToUrl(String url, String adı) {
    // Hands the URL and the site name to the in-app web view screen as extras. The URL is passed
    // on without any check.
    Intent i = new Intent(getBaseContext(), WebViewActivity.class);
    i.putExtra("url", url);
    i.putExtra("name", adı);
    startActivity(i);
}


    /**
     * This returns the logo drawable id as a decimal string for SimpleAdapter. For makes without a
     * case it returns the literal "R.drawable.", which is not a number. Matching is exact and
     * case-sensitive, so each case is spelled as in the brand list, for example "SEAT".
     */
    public String resimVerici(String s) {
        String p ="R.drawable." ;
        // A switch on a String throws NullPointerException when s is null, so a favorite with a
        // null make fails here.
        switch (s) {
            case "Lancia": p = String.valueOf(R.drawable.logo_lancia); break;
            case "Citroen": p = String.valueOf(R.drawable.logo_citroen); break;
            case "Mazda": p = String.valueOf(R.drawable.logo_mazda); break;
            case "Honda": p = String.valueOf(R.drawable.logo_honda); break;
            case "Mitsubishi": p = String.valueOf(R.drawable.logo_mitsubishi); break;
            case "Toyota": p = String.valueOf(R.drawable.logo_toyota); break;
                case "Suzuki": p = String.valueOf(R.drawable.logo_suzuki); break;
            case "Peugeot": p = String.valueOf(R.drawable.logo_peugeot); break;
            case "Renault": p = String.valueOf(R.drawable.logo_renault); break;
            case "BMW": p = String.valueOf(R.drawable.logo_bmw); break;
            case "Mercedes-Benz": p = String.valueOf(R.drawable.logo_mercedes); break;
            case "Audi": p = String.valueOf(R.drawable.logo_audi); break;
            case "Jeep": p = String.valueOf(R.drawable.logo_jeep); break;
            case "Fiat": p = String.valueOf(R.drawable.logo_fiat); break;
            case "Lexus": p = String.valueOf(R.drawable.logo_lexus); break;
            case "Hyundai": p = String.valueOf(R.drawable.logo_hyundai); break;
            case "Ford": p = String.valueOf(R.drawable.logo_ford); break;
            case "Opel": p = String.valueOf(R.drawable.logo_opel); break;
            case "Chevrolet": p = String.valueOf(R.drawable.logo_chevrolet); break;
            case "SEAT": p = String.valueOf(R.drawable.logo_seat); break;
            case "Dacia": p = String.valueOf(R.drawable.logo_dacia); break;
                case "Alfa Romeo": p = String.valueOf(R.drawable.logo_alfaromeo); break;

        }


        return p;
    }



    public void menuButtonMethod(View view){

        // Every button is reset first, so the previously selected one loses its highlight.
        menu_nutton_suggest.setBackground(this.getDrawable(R.drawable.menubutton_background));
        menu_nutton_favs.setBackground(this.getDrawable(R.drawable.menubutton_background));
        menu_nutton_usedcars.setBackground(this.getDrawable(R.drawable.menubutton_background));


        // The pressed view gets the selected background last. It must be one of the three buttons
        // for exactly one to look selected.
        view.setBackground(this.getDrawable(R.drawable.menubutton_background_center_selected));


}


    /** The interstitial ad. */
    private InterstitialAd interstitialAd;

    /** Loads an interstitial ad and stores the reference. */
    public void loadAd() {

        // The load is asynchronous. Until onAdLoaded runs, interstitialAd stays null and a search
        // opens the car screen without an ad.
        InterstitialAd.load(
                this,AD_UNIT_ID,new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The ad is kept until it is dismissed or fails to show. Both callbacks clear it,
                // so an ad object is shown at most once.
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clears the used ad, opens the pending car screen in i, then
                                // fetches the next ad for the following search.
                                interstitialAd = null;
                                startActivity(i);
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // When an ad fails to show, the reference is dropped and the car
                                // screen opens at once. No reload is requested, so the next search
                                // finds no ad and opens the car screen directly.
                                interstitialAd = null;
                                startActivity(i);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load is only logged. The next search that finds no ad calls loadAd
                // again through showInterstitial.
                Log.i(TAG, loadAdError.getMessage());
                interstitialAd = null;

            }
        });
    }

    /**
     * Ad unit id passed to every interstitial load request.
     */
    private static final String AD_UNIT_ID = "/ca-app-pub-0000000000000000/0000000000";


    /** Shows the ad if one exists, otherwise opens the car screen directly. */
    private void showInterstitial() {

        // While an ad is held, the car screen waits for the ad's dismiss or failed-to-show
        // callback.
        if (interstitialAd != null) {

            // show returns at once, and startActivity(i) runs later in one of the full-screen
            // callbacks.
            interstitialAd.show(MainActivity.this);
        } else {
            startActivity(i);
            // With no ad ready, a fresh request starts, so a later search may show one.
            loadAd();
        }
    }


}
