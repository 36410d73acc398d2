/*
 * Shows one of four 25-image drawing sets in a swipeable ViewPager, picking the set from the
 * integer "view" in the fragment's arguments. onCreateView inflates the layout, builds an
 * ImagePagerAdapter over the chosen array and attaches a DepthPageTransformer. It also wires the
 * forward and backward image buttons to move the pager one page with a smooth scroll. The fragment
 * listens to its own pager and records each selected page in a static field.
 */
package com.jalvorio.artdrawingideas;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageGalleryFragment extends Fragment implements ViewPager.OnPageChangeListener{
	
	/**
	 * Static, so it points at the pager of whichever instance most recently ran onCreateView; the
	 * button listeners and getRelativePage reach the pager through it.
	 */
	public static ViewPager viewPager;
	/**
	 * Static, so all instances share it; onPageSelected writes the selected index here.
	 */
	private static int currentPosition; 
	/**
	 * Selects the image set: 0 cool, 1 abstract, 2 optical, 3 real.
	 */
	private int viewType = 0;
	private ImagePagerAdapter adapter;
	/**
	 * Each of the four arrays holds 25 drawable IDs in display order; the chosen array's length
	 * becomes the page count.
	 */
	private int[] coolImages = {R.drawable.cool1,R.drawable.cool2,R.drawable.cool3,R.drawable.cool4,R.drawable.cool5,R.drawable.cool6,R.drawable.cool7
			,R.drawable.cool8,R.drawable.cool9,R.drawable.cool10,R.drawable.cool11,R.drawable.cool12,R.drawable.cool13,R.drawable.cool14,R.drawable.cool15,R.drawable.cool16,R.drawable.cool17
			,R.drawable.cool18,R.drawable.cool19,R.drawable.cool20,R.drawable.cool21,R.drawable.cool22,R.drawable.cool23,R.drawable.cool24,R.drawable.cool25};
	
	private int[] abstractImages = {R.drawable.abstract1,R.drawable.abstract2,R.drawable.abstract3,R.drawable.abstract4,R.drawable.abstract5,R.drawable.abstract6,R.drawable.abstract7
			,R.drawable.abstract8,R.drawable.abstract9,R.drawable.abstract10,R.drawable.abstract11,R.drawable.abstract12,R.drawable.abstract13,R.drawable.abstract14,R.drawable.abstract15,R.drawable.abstract16,R.drawable.abstract17
			,R.drawable.abstract18,R.drawable.abstract19,R.drawable.abstract20,R.drawable.abstract21,R.drawable.abstract22,R.drawable.abstract23,R.drawable.abstract24,R.drawable.abstract25};
	
	private int[] opticalImages = {R.drawable.optical1,R.drawable.optical2,R.drawable.optical3,R.drawable.optical4,R.drawable.optical5,R.drawable.optical6,R.drawable.optical7
			,R.drawable.optical8,R.drawable.optical9,R.drawable.optical10,R.drawable.optical11,R.drawable.optical12,R.drawable.optical13,R.drawable.optical14,R.drawable.optical15,R.drawable.optical16,R.drawable.optical17
			,R.drawable.optical18,R.drawable.optical19,R.drawable.optical20,R.drawable.optical21,R.drawable.optical22,R.drawable.optical23,R.drawable.optical24,R.drawable.optical25};
	
	private int[] realImages = {R.drawable.real1,R.drawable.real2,R.drawable.real3,R.drawable.real4,R.drawable.real5,R.drawable.real6,R.drawable.real7
			,R.drawable.real8,R.drawable.real9,R.drawable.real10,R.drawable.real11,R.drawable.real12,R.drawable.real13,R.drawable.real14,R.drawable.real15,R.drawable.real16,R.drawable.real17
			,R.drawable.real18,R.drawable.real19,R.drawable.real20,R.drawable.real21,R.drawable.real22,R.drawable.real23,R.drawable.real24,R.drawable.real25};
	
		/**
		 * Adds index to the current page with no bounds check; ViewPager.setCurrentItem clamps the
		 * result, so on the last page (24) forward asks for 25 and stays on 24, and on page 0
		 * backward asks for -1 and stays on 0.
		 */
		private int getRelativePage(int index){
			return viewPager.getCurrentItem()+index;
		}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container, false);
		ImageView forwardButton = rootView.findViewById(R.id.forward_btn);
		ImageView backwardButton = rootView.findViewById(R.id.backward_btn);
		
		Bundle args = getArguments();
		// A missing "view" key falls back to 0, the cool set.
		viewType = args.getInt("view", 0);
		
		viewPager = rootView.findViewById(R.id.viewPager);
		// True draws pages from last to first instead of first to last.
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		
		// A value outside 0–3 matches no case and leaves adapter unchanged.
		switch(viewType){
		case 0: 
			adapter = new ImagePagerAdapter(getActivity(), coolImages);
			break;
		case 1: 
			adapter = new ImagePagerAdapter(getActivity(), abstractImages);
			break;
		case 2: 
			adapter = new ImagePagerAdapter(getActivity(), opticalImages);
			break;
		case 3: 
			adapter = new ImagePagerAdapter(getActivity(), realImages);
			break;
		}
		// Stays false while this gallery's view exists; onDestroyView() sets it back to true.
		MainActivity.galleryInactive = false;
		viewPager.setOnPageChangeListener(this);
		// Keeps this fragment object and its fields across configuration changes, while
		// onCreateView still rebuilds the view each time.
		setRetainInstance(true);
		viewPager.setAdapter(adapter);
		
		
		forwardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(getRelativePage(1), true);
				
			}
		});
		
		backwardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(getRelativePage(-1), true);
			}
		});
		
		return rootView;
		
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
		
	}

	@Override
	public void onPageSelected(int page) {
		
		setCurrentPosition(page);
	}
	
	
	public void setCurrentPosition(int page){
		currentPosition = page;
	}
		
	
	   // Clean up
	
	   @Override
	   public void onDestroyView() {
		   MainActivity.galleryInactive = true;
		   
	      super.onDestroyView();
	   }

}
