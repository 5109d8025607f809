/*
 * Shows one car passed in as seven string extras and offers two actions on it. onCreate reads the
 * extras keyed "0" to "6" into one array and fills the seven text views in that order. Both button
 * listeners use that same array: save writes it as a favorite row through Database.ekle, and
 * search builds a Google query for make and model, limits it to SITES, and passes it with a title
 * to WebViewActivity.
 */
package zalvivia.usedcarscanada;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The suggested car: its seven fields from the extras "0" … "6", saved to favorites or searched
 * for on the listed sites.
 */
public class CarActivity extends AppCompatActivity {

    /** The sites the search is limited to, the same as the used-cars list. */
    private static final String[] SITES = {"Autotrader.ca", "Kijijiautos.ca", "Usedcarscanada.com", "Carpages.ca", "Truecar.com", "Canadadrives.ca", "Houseofcarscalgary.com", "Clutch.ca", "Carcanada.com", "Carnationcanada.com", "Cars.com", "Goauto.ca", "Canadianfinemotors.ca", "Wheels.ca", "Toyota.ca"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);

        int[] fields = {R.id.tv_result_0, R.id.tv_result_1, R.id.tv_result_2, R.id.tv_result_3, R.id.tv_result_4, R.id.tv_result_5, R.id.tv_result_6};
        String[] car = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // A missing extra gives null, which setText shows as empty text and ekle stores as it
            // is.
            car[i] = getIntent().getStringExtra(String.valueOf(i));
            ((TextView) findViewById(fields[i])).setText(car[i]);
        }

        findViewById(R.id.button_save).setOnClickListener(v -> {
            // The helper is opened for each click and closed once the insert returns, so the toast
            // appears only if ekle did not throw.
            try (Database db = new Database(this)) {
                db.ekle(car);
            }
            Toast.makeText(this, "Saved to favorites", Toast.LENGTH_SHORT).show();
        });

        findViewById(R.id.button3).setOnClickListener(v -> {
            // Uri.encode turns a space into %20 and the bare '+' separates words, so Toyota and
            // Land Cruiser give q=Toyota+Land%20Cruiser.
            StringBuilder url = new StringBuilder("https://www.google.com/search?q=")
                    .append(Uri.encode(car[0])).append('+').append(Uri.encode(car[1]));
            for (int i = 0; i < SITES.length; i++) {
                // Only the first site has no OR: ...+site:Autotrader.ca+OR+site:Kijijiautos.ca and
                // so on, ending with +OR+site:Toyota.ca.
                url.append(i == 0 ? "+site:" : "+OR+site:").append(SITES[i]);
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url.toString());
            intent.putExtra("name", car[0] + " " + car[1]);
            startActivity(intent);
        });
    }
}
