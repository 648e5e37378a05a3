/*
 * Shows the guide page for one Hajj step, chosen by the "position" extra from 0 to 16, in a
 * zoomable WebView, with a button that opens HajjFullDetail for the same step. onCreate wires the
 * button before reading the extra, then loads one bundled HTML asset per position, and several
 * positions also hide the button.
 */
package com.jalvirel.hajjguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class HajjWebViewShow extends AppCompatActivity {
    Button hajjSuplication;
    WebView webviewshow;
    /**
     * Step number from the extra; it stays 0 when the intent has no extras, and then no page is
     * loaded.
     */
    int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hajj_web_view_show);
        hajjSuplication=findViewById(R.id.hajjSuplication);
        webviewshow=findViewById(R.id.webhajj);
        // Same zoom and fit-to-width settings as the WebView in HajjSurah.
        webviewshow.getSettings().setBuiltInZoomControls(true);
        webviewshow.getSettings().setLoadWithOverviewMode(true);
        webviewshow.getSettings().setUseWideViewPort(true);
        hajjSuplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent=new Intent(HajjWebViewShow.this,HajjFullDetail.class);
               Bundle b=new Bundle();
                // pos is read when the button is tapped, not when the listener is made, so it
                // carries the value assigned by the extras block further down.
                b.putInt("position",pos);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        // Positions outside 0 to 16 match no branch, so the WebView stays empty and the button
        // keeps its layout visibility.
        Bundle bb= getIntent().getExtras();
        if(bb!=null){
            pos=bb.getInt("position");
            // Positions 0, 2, 4, 5 and 11 to 16 hide the supplication button, while 1, 3 and 6 to
            // 10 leave it visible, so only those steps lead on to HajjFullDetail.
            if(pos==0){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Introduction.html");
                hajjSuplication.setVisibility(View.INVISIBLE);
            }else if(pos==1){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Ihram.html");

            }else if(pos==2){
                webviewshow.loadUrl("file:///android_asset/hajj/Arrival Tawaf.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }else if(pos==3){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Saai.html");

            }else if(pos==4){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Shaving or Haricut.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }else if(pos==5){
                webviewshow.loadUrl("file:///android_asset/hajj/hIhramforTamattuHajj.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }else if(pos==6){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Spending night in mina.html");

            }
                else if(pos==7){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Attending Arfah.html");

            }else if(pos==8){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Stay in Muzdalifah.html");

            }else if(pos==9){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Throwing Jamarat.html");

            }else if(pos==10){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Slaughtering.html");

            }else if(pos==11){
                webviewshow.loadUrl("file:///android_asset/hajj/hShaving or Haircut2.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }
            else if(pos==12){
                webviewshow.loadUrl("file:///android_asset/hajj/TawafeIfadah.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }
            else if(pos==13){
                webviewshow.loadUrl("file:///android_asset/hajj/hSaiBetweenSafa&Marwah.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }
            else if(pos==14){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Rami of Jamarat.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }
            else if(pos==15){
                webviewshow.loadUrl("file:///android_asset/hajj/hajj_Tawaf-e-Wida.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }
            else if(pos==16){
                webviewshow.loadUrl("file:///android_asset/hajj/VisitingtheProphetMosque.html");
                hajjSuplication.setVisibility(View.INVISIBLE);

            }


        }
    }
}
