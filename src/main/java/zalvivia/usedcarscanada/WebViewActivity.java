/*
 * Shows a page in an embedded WebView, taking the address from the launching intent's "url" extra
 * and the header text from its "name" extra. Tapping the header or the back button closes the
 * activity.
 */
package zalvivia.usedcarscanada;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

public class WebViewActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		Intent launchingIntent = getIntent();
		String theURL = launchingIntent.getStringExtra("url");

		WebView browser = findViewById(R.id.webview);
		WebSettings webSettings = browser.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		browser.setWebViewClient(new WebViewClient());
		browser.loadUrl(theURL);

		TextView textView = findViewById(R.id.name);
		textView.setText(launchingIntent.getStringExtra("name"));
		// Tapping the title finishes the activity, the same as the back button.
		textView.setOnClickListener(v -> finish());

		ImageButton imageButton = findViewById(R.id.backbtn);
		imageButton.setOnClickListener(v -> finish());
	}
}
