package com.jalvorio.artdrawingideas;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
	
	@SuppressLint("NewApi")
	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();

		// Position is the page's offset from centre: 0 is centred, -1 is one page width to the
		// left.
		if (position < -1) { // [-Infinity,-1)
	    // This page is way off-screen to the left.
			view.setAlpha(0);

	    } else if (position <= 1) { // [-1,1]
	    	 // Modify the default slide transition to shrink the page as well
	        float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
	        // At position 0.5 the scale is 0.85, so a 1000-pixel-wide page gets a horizontal
	        // margin of 75.
	        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
	        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
	        // Pulls the shrunken page back toward the centre, mirrored on each side.
	        if (position < 0) {
	            view.setTranslationX(horzMargin - vertMargin / 2);
	        } else {
	            view.setTranslationX(-horzMargin + vertMargin / 2);
	        }

	        // Scale the page down (between 0.85 and 1)
	        view.setScaleX(scaleFactor);
	        view.setScaleY(scaleFactor);

	        // The page stays fully opaque whatever its size.
	        view.setAlpha(1 + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 1));
	    }
		else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
	    }
	    
	}
}
