/*
 * Lets the user pick car criteria from spinners, queries a local car table with them, and shows
 * one returned row across seven result fields. onViewCreated binds the views, fills each spinner
 * from built-in lists and opens the Database. The find button then builds SQL from the current
 * selections, passes the cursor through DatabaseArray, and writes the returned values into the
 * result fields. The second button turns the first two result fields into a web search URL and
 * opens it in WebViewActivity through goToUrl, so it searches for whatever the last find left
 * there.
 */
package zalvivia.usedcarscanada;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentSearch extends Fragment
{
    private int page;
    private String title;
    ListView aa;
    Spinner sp_trim,sp_trim2,sp_transmission,sp_year_from,sp_year_to,sp_drive_wheels,sp_engine_type,sp_body_type;
    View result_layout;
    TextView tv_result_0, tv_result_1, tv_result_2, tv_result_3, tv_result_4, tv_result_5, tv_result_6;
    Button button_find, button3;
    ScrollView layy;
    ImageView imageView;
    private ArrayList<String> qq;
    /**
     * Created in onViewCreated and read only by the find button, so queries run only after the
     * view exists.
     */
    private Database db;
    private Cursor cars;


    // newInstance constructor for creating fragment with arguments
    public static FragmentSearch newInstance(int page, String title)
    {
        // Stores page and title under the keys onCreate reads back; onCreate calls getArguments()
        // without a null check, so the fragment must be built through this method.
        FragmentSearch fragmentFirst = new FragmentSearch();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        imageView = view.findViewById(R.id.imageView);
        // Clips the image to the view's outline, so the picture follows the shape of the view's
        // background.
        imageView.setClipToOutline(true);
        layy       = view.findViewById(R.id.layy);
        button3         = view.findViewById(R.id.button3);
        tv_result_0 = view.findViewById(R.id.tv_result_0);
        tv_result_1 = view.findViewById(R.id.tv_result_1);
        tv_result_2 = view.findViewById(R.id.tv_result_2);
        tv_result_3 = view.findViewById(R.id.tv_result_3);
        tv_result_4 = view.findViewById(R.id.tv_result_4);
        tv_result_5 = view.findViewById(R.id.tv_result_5);
        tv_result_6 = view.findViewById(R.id.tv_result_6);
        // Resources.getFont needs API 26, so only there do the seven result fields get the bundled
        // font; older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {Typeface tgr=getResources().getFont(R.font.jost);tv_result_0.setTypeface(tgr);tv_result_1.setTypeface(tgr);tv_result_2.setTypeface(tgr);tv_result_3.setTypeface(tgr);tv_result_4.setTypeface(tgr);tv_result_6.setTypeface(tgr);tv_result_5.setTypeface(tgr); }
        button_find        = view.findViewById(R.id.button_find);
        sp_body_type       = view.findViewById(R.id.sp_body_type);
        sp_year_from       = view.findViewById(R.id.sp_year_from);
        sp_year_to         = view.findViewById(R.id.sp_year_to);
        sp_trim            = view.findViewById(R.id.sp_trim);
        sp_trim2           = view.findViewById(R.id.sp_trim2);
        result_layout      = view.findViewById(R.id.result_layout);
        sp_engine_type     = view.findViewById(R.id.sp_engine_type);
        sp_drive_wheels    = view.findViewById(R.id.sp_drive_wheels);
        sp_transmission    = view.findViewById(R.id.sp_transmission);

        // Write the database list of years
        Integer[] yearList= new Integer[63];
        // Fills 63 consecutive years starting at 1960, so the last entry is 1960 + 62 = 2022.
        int y=1960;

        for (int i=0;i<yearList.length;i++)
        {
            yearList[i]=y;
            y=y+1;
        }

        // Write the database list of trims
        String[] trimList= new String[50];
        // Fifty trim values start at 0.6 and step by 0.1, so the last is 0.6 + 49 × 0.1 = 5.5.
        double rs=0.6;

        for(int i = 0; i< trimList.length; i++)
        {
            // Rounding to two decimals overwrites rs itself, so error from repeated +0.1 never
            // builds up and each entry prints as a short decimal such as 1.3.
            rs=Math.round(rs*100);
            rs=rs/100;

            trimList[i]=String.valueOf(rs);
            rs=rs+0.1;
        }
        // Write the database list of engine_type
        String[] engineList= new String[]{"Diesel", "Gasoline"};

        // Write the database list of drive_wheels
        String[] DriveList= new String[]{"All wheel drive (AWD)", "Rear wheel drive", "Front wheel drive", "full"};

        // Write the database list of transmission
        String[] TransmissionList= new String[]{"Automatic", "Manual", "robot", "Continuously variable transmission (CVT)"};

        // Write the database list of body_type
        String[] BodyTypeList= new String[]{"Sedan", "Hatchback", "Cabriolet", "Coupe", "Roadster", "Wagon", "Pickup","hardtop","Minivan","Crossover"};

        // year list
        ArrayAdapter adapterList01=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,yearList);
        adapterList01.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // One adapter backs both year spinners, so they always offer the same years while their
        // selections stay independent.
        sp_year_from.setAdapter(adapterList01);
        sp_year_to.setAdapter(adapterList01);

        // engine_type
        ArrayAdapter adapterList1=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,engineList);
        adapterList1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_engine_type.setAdapter(adapterList1);

        // Drive wheels
        ArrayAdapter adapterList2=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,DriveList);
        adapterList2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_drive_wheels.setAdapter(adapterList2);

        // transmission
        ArrayAdapter adapterList3=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,TransmissionList);
        adapterList3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_transmission.setAdapter(adapterList3);

        // body_type
        ArrayAdapter adapterList4=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,BodyTypeList);
        adapterList4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_body_type.setAdapter(adapterList4);

        // trim
        ArrayAdapter adapterList5=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,trimList);
        adapterList5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim.setAdapter(adapterList5);

        // trim2
        ArrayAdapter adapterList6=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,trimList);
        adapterList6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // trim2 gets its own adapter over the same array; the two trim spinners give the lower and
        // upper bound for the trimm column.
        sp_trim2.setAdapter(adapterList6);
        db = new Database(getContext());

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first two result fields, joined by '+', form the query terms, and site:
                // terms OR-ed together limit results to the same listing sites shown in the
                // websites list.
                String urlq= " https://www.google.com/search?q="+tv_result_0.getText().toString()+"+" +tv_result_1.getText().toString()+""
                        + "+site:Autotrader.ca"
                        + "+OR+site:Kijijiautos.ca"
                        + "+OR+site:Usedcarscanada.com"
                        + "+OR+site:Carpages.ca"
                        + "+OR+site:Truecar.com"
                        + "+OR+site:Canadadrives.ca"
                        + "+OR+site:Houseofcarscalgary.com"
                        + "+OR+site:Clutch.ca"
                        + "+OR+site:Carcanada.com"
                        + "+OR+site:Carnationcanada.com"
                        + "+OR+site:Cars.com"
                        + "+OR+site:Goauto.ca"
                        + "+OR+site:Canadianfinemotors.ca"
                        + "+OR+site:Wheels.ca"
                        + "+OR+site:Toyota.ca"+"+";


                // goToUrl passes the URL and a space-separated title as the "url" and "name"
                // extras that WebViewActivity reads.
                goToUrl(urlq,tv_result_0.getText().toString()+" " +tv_result_1.getText().toString());

            }
        });





        button_find.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String sql;
                // Values are read from the spinners at click time. Text columns must match
                // exactly, a row passes the year test if its year_from or year_to lies inside the
                // chosen range, and trimm must lie between the two trim choices. BETWEEN is
                // inclusive and matches nothing when the first bound exceeds the second, e.g. from
                // 2000 to 1995.
                sql="SELECT * FROM car_db_metric WHERE body_type = '"+sp_body_type.getSelectedItem().toString()+"'"
                        + " AND engine_type = '"+sp_engine_type.getSelectedItem().toString()+"'"
                        + " AND drive_wheels = '"+sp_drive_wheels.getSelectedItem().toString()+"'"
                        + " AND transmission = '"+sp_transmission.getSelectedItem().toString()+"'"
                        + " AND (year_from BETWEEN "+sp_year_from.getSelectedItem().toString()+" AND "+sp_year_to.getSelectedItem().toString()
                        + " OR year_to BETWEEN "+sp_year_from.getSelectedItem().toString()+" AND "+sp_year_to.getSelectedItem().toString()+")"
                        + " AND (trimm BETWEEN "+sp_trim.getSelectedItem().toString()+" AND "+sp_trim2.getSelectedItem().toString()+")";
                // Logs the full query text at info level with an empty tag.
                Log.i("",sql);
                // DatabaseArray wraps the cursor from db.getCars, and getRandomizedCar supplies
                // the values written to the result fields below.
                DatabaseArray databaseArray = new DatabaseArray(db.getCars(sql));
                String[] myStringArray = databaseArray.getRandomizedCar();

                // Indexes 0 to 6 fill the seven result fields in order, so the returned array must
                // hold at least seven entries.
                tv_result_0.setText(myStringArray[0]);
                tv_result_1.setText(myStringArray[1]);
                tv_result_2.setText(myStringArray[2]);
                tv_result_3.setText(myStringArray[3]);
                tv_result_4.setText(myStringArray[4]);
                tv_result_5.setText(myStringArray[5]);
                tv_result_6.setText(myStringArray[6]);
                // An empty second field counts as no match: the first field then shows a prompt
                // and a short toast tells the user.
                if (tv_result_1.getText().toString().contentEquals("")){tv_result_0.setText("Press Suggest!"); Toast.makeText(getContext(),"SORRY! WE HAVE NO SUGGESTION FOR THE CHOICES YOU CHOOSE.",Toast.LENGTH_SHORT).show(); }
                // Scrolls the outer ScrollView to the bottom so the result area comes into view.
                layy.fullScroll(View.FOCUS_DOWN);
            }
        });


    }


    // Opens the given URL in the in-app web view
    private void goToUrl(String url,String name) { 	 Intent browserIntent = new Intent(getContext(),WebViewActivity.class);browserIntent.putExtra("url",url);browserIntent.putExtra("name",name);startActivity(browserIntent); }

}
