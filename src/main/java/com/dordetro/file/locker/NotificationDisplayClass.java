package com.dordetro.file.locker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selvedex.adapter.ThemeListAdapter1;
import com.selvedex.object.AppThemeInfo;
import com.selvedex.utils.AlertMessages;
import com.selvedex.utils.ConnectionDetector;

import cz.msebera.android.httpclient.Header;

/**
 * Grid of apps fetched from the URL in R.string.app_theme. Tapping an item opens its Play Store
 * page.
 */
public class NotificationDisplayClass extends AppCompatActivity {
    GridView themegrid;
    ProgressDialog pd;
    ThemeListAdapter1 themeListAdapter;
    Toolbar toolbar;
    AppThemeInfo appThemeInfo;
    Boolean isInternetPresent = false;
    AlertMessages message;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationdisplay);
        init();
    }
    public void init(){
        message = new AlertMessages(this);
        cd = new ConnectionDetector(this);
        // Connectivity is checked once, at creation. Without a connection nothing is requested and
        // the grid stays empty.
        isInternetPresent = cd.isConnectingToInternet();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        themegrid =(GridView)findViewById(R.id.themegrid);
        themeListAdapter = new ThemeListAdapter1(this);
        themegrid.setAdapter(themeListAdapter);
        if(isInternetPresent){
            getAppTheme();
        }else{
            message.showCutomMessage("Please check your internet connection!");
        }
        themegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // appThemeInfo is set only by a successful response, and the grid only has items
                // after that, so position indexes listdata.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appThemeInfo.listdata.get(position).Id);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
    private void getAppTheme() {
        // The last argument makes the dialog non-cancelable. It is dismissed in onFinish, which
        // runs after both success and failure.
        pd = ProgressDialog.show(this, "", "Loading...", true, false);
        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        // 1 * 60 * 1000 = 60000 ms, one minute.
        int timeout = 1 * 60 * 1000 ;
        client.setTimeout(timeout);
        client.get(getString(R.string.app_theme), params, new AppThemeResponseHandler());
    }

    class AppThemeResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            pd.show();
            super.onStart();
        }
        @Override
        public void onFinish() {
            pd.dismiss();
            super.onFinish();
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is decoded with the platform default charset.
            String response = new String(responseBody);
            appThemeInfo = new Gson().fromJson(response, AppThemeInfo.class);
            themeListAdapter.addAll(appThemeInfo.listdata);
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {

        }
    }
}
