/*
 * Opening screen with two buttons whose listeners are built at field initialization and bound in
 * onCreate. onCreate also reads the launch extra and a stored preference, and shows the
 * ads-and-notices dialog when that preference is true. A result that comes back with request code
 * 2 or 3 and a data intent is forwarded to this activity's caller, and the activity then finishes.
 * onResume and onPause attach and detach the shared static banner view.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.lantator.ads.AdController;
import com.lantator.ads.AdUtils;

public class sound extends Activity {

	private static String logTag = "Z-WhatsSound: sound";
	Context context;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	Boolean fromDesktop;
	Button recordButton, galleryButton;
	boolean showAd;
	
	private View.OnClickListener recordClickListener = new RecordButtonListener(this); 
	private View.OnClickListener galleryClickListener = new GalleryButtonListener(this);
    
    /*
	 * Métodos utilizados para la publicidad y avisos
	 */
	
	protected void showPublicityDialog() {
		// Mostramos el dialogo de publicidad y avisos
		View layout = getLayoutInflater().inflate(R.layout.dialogo_publicidad_y_avisos,
						null, 
						false);
		
		CheckBox cbxShowPublicity = (CheckBox) layout.findViewById(R.id.checkbox_mostrar_publicidad_y_avisos);
		// onCreate calls this only when showAd is true, so from there the box opens checked.
		cbxShowPublicity.setChecked(showAd);
		
		WebView publicidad = (WebView)layout.findViewById(R.id.publicidad_y_avisos);
		String targetUrl = "http://www.examplesoft.example/android/publicidad_zwhatssound.php";
		publicidad.loadUrl(targetUrl);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icono_zwhatssound);
		builder.setTitle(" " + getResources().getString(R.string.publicidad_y_avisos));
		builder.setView(layout);
		// The close listener receives the checkbox itself, so it can read the state the user left
		// it in.
		builder.setPositiveButton(getResources().getString(R.string.cerrar), new PublicityCloseListener(this, cbxShowPublicity));
		builder.create();
		builder.show();
		
		// The analytics event is sent only when a tracker exists, and it does not affect the
		// dialog.
		if (AppState.tracker != null) {
			AppState.tracker.a("Publicidad Examplesoft");
			AppState.tracker.a(new com.google.android.gms.a.c().a());
    	}		
		
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Both request codes are handled the same way; any other code, or a null data intent,
		// leaves this activity open.
		switch (requestCode) {
		case 2:
			if (data != null) {
				Uri fileInGallery = data.getData();

				// Only the data URI is carried over; extras in the returned intent are not
				// forwarded.
				Intent i = new Intent();
				i.setData(fileInGallery);
				
				// RESULT_OK is reported whatever resultCode the child returned, as long as it sent
				// data.
				setResult(Activity.RESULT_OK, i);

				finish();
			}
			break;
		case 3:
			if (data != null) {
				Uri fileInGallery = data.getData();

				Intent i = new Intent();
				i.setData(fileInGallery);
				
				setResult(Activity.RESULT_OK, i);

				finish();
			}
			break;

		default:
			break;
		}
	}
	

	/*
	 * Métodos sobreescritos del ciclo de vida de la activity
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound);
		
		context = this;
		
		Bundle extras = getIntent().getExtras();
        // fromDesktop is true when the launch intent has no extras; otherwise it takes the
        // ENTRADA_POR_ESCRITORIO extra, which reads as false if the bundle lacks that key.
        if (extras != null)
        	fromDesktop = extras.getBoolean("ENTRADA_POR_ESCRITORIO");
        else
        	fromDesktop = true;
		
		recordButton = (Button)findViewById(R.id.boton_grabar_sonido);
		recordButton.setOnClickListener(recordClickListener);
		
		galleryButton = (Button)findViewById(R.id.boton_galeria_sonidos);
		galleryButton.setOnClickListener(galleryClickListener);
		
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        
		// Obtenemos el valor del check del dialogo de avisos
        showAd = preferences.getBoolean(AdUtils.prefKeyPrefix + AdUtils.appKey(context), true);
		// The key is AdUtils.prefKeyPrefix plus a per-app key, with a default of true, so the
		// dialog shows each time onCreate runs until false is stored.
		if (showAd) {
			showPublicityDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_CANCELED and finishes, yet the event still reaches the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Quitamos el banner de publicidad
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.layout_ad);

		// The banner views are static and shared between activities; removing them here lets the
		// next screen add them, since a View can have only one parent.
		switch (AdController.mode) {
		case 2:
			if (AdController.bannerViewModeTwo != null) {
				adLayout.removeView(AdController.bannerViewModeTwo);
			}
			break;

		default:
			if (AdController.bannerView != null) {
				adLayout.removeView(AdController.bannerView);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Cargamos el banner de publicidad
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.layout_ad);

		// Must add the same view that onPause removes. mode 2 selects bannerViewModeTwo, any other
		// value bannerView.
		switch (AdController.mode) {
		case 2:
			if (AdController.bannerViewModeTwo != null) {
				adLayout.addView(AdController.bannerViewModeTwo);
			}
			break;

		default:
			if (AdController.bannerView != null) {
				adLayout.addView(AdController.bannerView);
			}
			break;
		}
	}
}
