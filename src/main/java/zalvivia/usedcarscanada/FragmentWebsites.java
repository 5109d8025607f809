package zalvivia.usedcarscanada;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Websites tab: a list of car sites, each opened in WebViewActivity when tapped.
 */
public class FragmentWebsites extends Fragment {
    private int page;
    private String title;
    ListView liste;
    /**
     * Parallel to Websites_list_text: index i gives the icon for site i, so both arrays must
     * keep the same length and order.
     */
    final Integer[] Websites_list_pic= new Integer[]{ R.drawable.aaaaa,R.drawable.kkkkk,R.drawable.sssss,R.drawable.ccccc,R.drawable.ttttt,R.drawable.ccccc,R.drawable.hhhhh,R.drawable.ccccc,R.drawable.ccccc,R.drawable.ccccc,R.drawable.ccccc,R.drawable.ggggg,R.drawable.ccccc,R.drawable.wwwww,R.drawable.ttttt};
    final String[] Websites_list_text= new String[]{           "Autotrader.ca", "Kijijiautos.ca", "Usedcarscanada.com", "Carpages.ca", "Truecar.com", "Canadadrives.ca", "Houseofcarscalgary.com", "Clutch.ca", "Carcanada.com", "Carnationcanada.com", "Cars.com", "Goauto.ca", "Canadianfinemotors.ca", "Wheels.ca", "Toyota.ca"};

    // newInstance constructor for creating fragment with arguments
    public static FragmentWebsites newInstance(int page, String title) {
        FragmentWebsites fragmentFirst = new FragmentWebsites();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_websites, container, false);
    }

    // Opens the given URL in the in-app web view
    private void goToUrl(String url,String name) { 	 Intent browserIntent = new Intent(getContext(),WebViewActivity.class);browserIntent.putExtra("url",url);browserIntent.putExtra("name",name);startActivity(browserIntent); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        liste = view.findViewById(R.id.listview);
        //create a List of Maps<String, String>
        List<Map<String, String>> listem = new ArrayList<Map<String, String>>();
        for (int i = 0; i < Websites_list_text.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("listview_topic", Websites_list_text[i]);
            // SimpleAdapter binds an ImageView from a string by parsing it as a drawable resource
            // id, so the id is stored as text.
            map.put("listview_img", Integer.toString(Websites_list_pic[i]));
            listem.add(map);
        }

        //keys and values
        String[] from = { "listview_img", "listview_topic" };

        //Ids of views in listview_activity
        int[] views = { R.id.liste_img, R.id.liste_topic };

        //Instantiating an adapter to store each item
        //Defining layout file as listview_activity
        SimpleAdapter adapter = new SimpleAdapter(getContext(), listem, R.layout.listview_activity, from, views);

        //Setting the adapter to the listview
        liste.setAdapter(adapter);

        // Opening the clicked website
        liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listem, which was built in the same order as
                // Websites_list_text.
                goToUrl("http://"+Websites_list_text[position],Websites_list_text[position]);

            }
        });
    }
}
