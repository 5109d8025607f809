package zalvivia.usedcarscanada;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

/**
 * The settings screen. The app has no options yet: it shows the app's name and closes on back.
 */
public class settings extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ImageButton imageButton = findViewById(R.id.backbtn);
        // Closing returns to the screen that opened settings; there is nothing to save.
        imageButton.setOnClickListener(v -> finish());
    }
}
