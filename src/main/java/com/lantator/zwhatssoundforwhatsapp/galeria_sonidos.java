package com.lantator.zwhatssoundforwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.lantator.ads.AdController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Activity that lists the gallery sounds grouped by category in an expandable list. The back key
 * always ends it with RESULT_CANCELED.
 */
public class galeria_sonidos extends Activity {
	private static String logTag = "Z-WhatsSound: galeria_sonidos";
	ExpandableListView galleryList;
	SoundListAdapter adapter; 
	DisplayMetrics displayMetrics; 
	int screenWidth;
	Animation inFromLeftAnim, inFromRightAnim, outToLeftAnim, outToRightAnim, fadeInAnim, fadeOutAnim;
	MediaPlayer mediaPlayer;
	Uri soundUri;
	String folderPath, fileName;
	/**
	 * Set to this activity in onCreate and null before that.
	 */
	Context context;
	
	// Indica si se ha entrado a la activity desde el escritorio
	boolean enteredFromDesktop;
    
	/**
	 * Categorías de sonidos para la galería
	 */
	String categories[] = { 
			"categoria_animales", 
			"categoria_personas", 
			"categoria_miedo", 
			"categoria_naturaleza", 
			"categoria_dibujos_animados", 
			"categoria_varios" };
	
	/**
	 * Nombre de los sonidos de la galería. Tienen que estar en la misma posición que sus representantes en 'categories'
	 */
	String soundNames[][] = { 
			{ "sonido_01_gato", "sonido_02_gato", "sonido_01_perro", "sonido_02_perro", "sonido_03_perro", "sonido_04_perro", "sonido_01_pajaro", "sonido_01_caballo", "sonido_02_caballo", "sonido_01_caballos", "sonido_01_cerdo", "sonido_02_cerdo", "sonido_01_burro", "sonido_01_ovejas", "sonido_02_ovejas", "sonido_01_gallo", "sonido_01_gallinero", "sonido_01_leon", "sonido_02_leon", "sonido_01_tigre", "sonido_01_elefante", "sonido_01_mono", "sonido_01_pato", "sonido_01_vaca", "sonido_01_gaviotas", "sonido_01_buho", "sonido_01_buitre", "sonido_01_oso" }, 
			{ "sonido_01_pedo", "sonido_02_pedo", "sonido_03_pedo", "sonido_01_vomito", "sonido_01_eructo", "sonido_02_eructo", "sonido_03_eructo", "sonido_01_orgasmo", "sonido_02_orgasmo", "sonido_01_tos", "sonido_01_bostezo", "sonido_01_aplauso", "sonido_01_besos", "sonido_01_llanto", "sonido_02_llanto", "sonido_01_diarrea", "sonido_01_meada", "sonido_01_silbido", "sonido_02_silbido", "sonido_01_abucheo", "sonido_01_cepillo_dientes", "sonido_01_estornudo", "sonido_01_ronquidos", "sonido_01_sonada_nariz", "sonido_01_risa", "sonido_01_risa_gente", "sonido_02_risa_gente" },
			{ "sonido_01_grito", "sonido_02_grito", "sonido_03_grito", "sonido_04_grito", "sonido_05_grito", "sonido_06_grito", "sonido_07_grito", "sonido_08_grito", "sonido_01_lobos", "sonido_02_lobos", "sonido_01_fantasma", "sonido_01_ataque_leon" },
			{ "sonido_01_trueno", "sonido_01_grillos", "sonido_01_pajaros", "sonido_01_viento" },
			{ "sonido_01_cartoon", "sonido_02_cartoon", "sonido_03_cartoon", "sonido_04_cartoon" }, 
			{ "sonido_01_toilet", "sonido_01_timbre_puerta", "sonido_01_golpes_puerta", "sonido_01_puerta_chirriante", "sonido_02_puerta_chirriante",
				"sonido_01_portazo", "sonido_01_cucu", "sonido_01_pistola", "sonido_02_pistola", "sonido_01_peloton_fusilamiento", "sonido_01_policia",
				"sonido_01_alarma_nuclear", "sonido_01_alarma_militar", "sonido_01_cumpleanyos", "sonido_02_cumpleanyos", 
				"sonido_01_atasco", "sonido_01_gong", "sonido_01_taladro", "sonido_01_motosierra", "sonido_01_submarino"} };
	
	/**
	 * Crea un fichero en la carpeta de la aplicación del almacenamiento externo y copia a él el audio indicado en el parámetro 'soundResource'.
	 * @param soundResource - El id de recurso que contiene el sonido en su 'raw'
	 * @param soundName - El nombre a dar al fichero creado, sin incluir extensión
	 * @param useSoundName - Indica si se utiliza el nombre del sonido o en su lugar el fichero por defecto (definido en el atributo fileName) 
	 * @return La Uri apuntando al sonido copiado
	 */
	public Uri copyRawToStorage(int soundResource, String soundName, boolean useSoundName) {
		// Stays null on every failure path and when external storage is not mounted, so callers
		// must check the returned Uri for null.
		Uri path = null;
        InputStream inputStream = getBaseContext().getResources().openRawResource(soundResource);

        byte[] buffer;
        try {
            // The buffer is sized from available() and filled by a single read. Those bytes are
            // written to the file unchanged.
            buffer = new byte[inputStream.available()];
        	
            inputStream.read(buffer);
            
            inputStream.close();
        } catch (IOException e) {
            // A read failure returns null before any file or folder is touched.
            return path;
        }

        // Nothing is written unless external storage is mounted. In that case the resource has
        // been read but null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            final File exstore = Environment.getExternalStorageDirectory();
            // folderPath is set in onCreate and starts with "/", so plain concatenation gives
            // <storage root>/examplesoft/Z-WhatsSound. This method relies on onCreate having run.
            final File folder = new File(exstore.getAbsolutePath() + folderPath);
            // mkdirs returns false when the folder already exists; that result is ignored and
            // writing goes ahead.
            folder.mkdirs();
            File soundFile;
            // With useSoundName each sound gets its own "<soundName>.mp3". Otherwise every call
            // reuses the one shared fileName, replacing the previous copy.
            if (useSoundName) {
                soundFile = new File(folder, soundName + ".mp3"); 
                soundFile.delete();
            }
            else {
                soundFile = new File(folder, fileName);
                soundFile.delete();
            }
            // Any failure while opening or writing returns null, so a Uri is never returned for a
            // file that was not fully written.
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(soundFile);
                outputStream.write(buffer);
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                return path;
            } catch (IOException e) {
                // A failed write still lets go of the file.
                try {
                    outputStream.close();
                } catch (IOException closeFailure) {
                }
                return path;
            }
            path = Uri.fromFile(soundFile);
        }
        
        return path;
    }    
	
	/**
	 * Método que se llama al crear por primera vez la activity. Prepara toda la interfaz necesaria
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galeria_sonidos);
        context = this;
        
        // No extras means the activity was opened from the launcher, so the default is true. If
        // extras exist but lack the key, getBoolean yields false.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        	enteredFromDesktop = extras.getBoolean("ENTRADA_POR_ESCRITORIO");
        else
        	enteredFromDesktop = true;
        
        // While this screen is in front, the volume keys change the media volume instead of the
        // ringer volume.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        folderPath = "/examplesoft/Z-WhatsSound";
        fileName = "sound-zwhatssound.mp3";
        
        galleryList = (ExpandableListView)findViewById(R.id.galeria);
        adapter = new SoundListAdapter(this);
        galleryList.setAdapter(adapter); 
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width in pixels of the default display, read once at creation.
        screenWidth = displayMetrics.widthPixels;
        galleryList.setOnGroupClickListener(new GroupClickListener(this));
     
        galleryList.setOnChildClickListener(new ChildClickListener(this));
        
        // Preparamos las animaciones
        inFromLeftAnim = AnimationUtils.loadAnimation(this, R.anim.in_from_left);
        // All animations are loaded once here and reused afterwards.
        inFromRightAnim = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
        outToLeftAnim = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
        outToRightAnim = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();    
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The result is set before finish() so the caller receives a cancel. The event is still
    	// passed on to super.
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
		
		// Banner views are static and shared between activities. Each must be removed here so
		// another activity can add it, because a View can have only one parent. mode 2 selects
		// bannerViewModeTwo, any other value bannerView.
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
		
		// Adds the same view that onPause removes. Adding a view that still has a parent throws
		// IllegalStateException.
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
    
    @Override
    protected void onStart() {
    	super.onStart();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }
}
