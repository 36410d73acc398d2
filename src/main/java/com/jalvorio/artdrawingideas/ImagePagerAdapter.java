/*
 * Supplies a ViewPager with one page per drawable ID in the given array, each page inflated from
 * viewpager_items and showing its image in a TouchImageView. The constructor casts the application
 * context to GlobalClass, so the app's Application must be that class or construction fails. Each
 * page object is the inflated view itself, which isViewFromObject and destroyItem rely on.
 */
package com.jalvorio.artdrawingideas;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/*
 * Adapter for every page of the ViewPager, which displays the images on each page.
 */
public class ImagePagerAdapter extends PagerAdapter {

	private Context context;
	private int[] images;
	private GlobalClass globalApp;
	
	public ImagePagerAdapter(Context context, int[] images){
		this.context = context;
		this.images = images;
		globalApp = (GlobalClass) this.context.getApplicationContext();
	}
	
	@Override
	public int getCount() {
		
		return images.length;
	}
	
	@Override
	public int getItemPosition(Object object){
		
		return super.getItemPosition(object);
	}
 
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.viewpager_items, container, false);
 
        TouchImageView imgDisplay = viewLayout.findViewById(R.id.imageView);
        
        // Position runs from 0 to images.length - 1, as bounded by getCount.
        imgDisplay.setImageResource(images[position]);
        
        
        container.addView(viewLayout);
        
        // On these pages, run the application's page action when it is ready
        if(position == 11 || position == 20 || position == 32){
        	// A null globalApp skips the page action.
        	if(globalApp != null){
        		if(globalApp.pageAction.isReady()){
        			globalApp.pageAction.run();
        		}
        	}
        }
 
        return viewLayout;
    }
 
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
 
    }
 
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
 
}
