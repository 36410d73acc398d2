/*
 * Shows the category layout; each category press stacks a new ImageGalleryFragment into the
 * container, with the button's tag as its "view" argument. The transaction goes on the back stack
 * so Back pops it. The static flag starts true because the activity opens without a gallery.
 */
package com.jalvorio.artdrawingideas;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class MainActivity extends FragmentActivity {

	/**
	 * True while no gallery shows; ImageGalleryFragment clears it while its view exists.
	 */
	public static boolean galleryInactive = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	/**
	 * Called by the four category buttons; each button's tag is its "view" argument, 0 to 3.
	 */
	public void showGallery(View button) {
		Bundle args = new Bundle();
		// A tag that is not a numeric String throws here.
		args.putInt("view", Integer.parseInt((String) button.getTag()));
		ImageGalleryFragment gallery = new ImageGalleryFragment();
		gallery.setArguments(args);
		getSupportFragmentManager().beginTransaction().add(R.id.container, gallery).addToBackStack(null).commit();
	}
}
