/*
 * Shows one remote image in a pager page and opens VisualVideoPage with that page's URL and title
 * when the image is tapped. getInstance stores the three values in the arguments bundle, onCreate
 * reads them back, and onViewCreated loads the image with Picasso and packs the URL and title into
 * the image's tag for the click handler.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.activity.VisualVideoPage;
import com.squareup.picasso.Picasso;

public class PageFragment_Child extends Fragment {
    private String imageResource;
    private String url;
    String title;

    /**
     * Passing the values as arguments rather than through a constructor lets them survive when the
     * system recreates the fragment.
     */
    public static PageFragment_Child getInstance(String imageResource, String url, String title) {
        PageFragment_Child pageFragmentChild = new PageFragment_Child();
        Bundle args = new Bundle();
        args.putString("image_source", imageResource);
        args.putString("url", url);
        args.putString("title", title);
        pageFragmentChild.setArguments(args);
        return pageFragmentChild;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageResource = getArguments().getString("image_source");
        url = getArguments().getString("url");
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_fragment_page, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // The tag joins URL and title with "#", and the click handler splits them apart again.
        imageView.setTag(url+"#"+title);
        Picasso.with(getActivity()).load(imageResource).into(imageView);
        imageView.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("url", String.valueOf(v.getTag().toString()).split("#")[0]);
            // The limit of -1 keeps trailing empty strings, so an empty title gives "url#" →
            // ["url", ""], and index 1 exists. A plain split would return only ["url"].
            bundle.putString("title", String.valueOf(v.getTag().toString()).split("#", -1)[1]);
            Intent intent = new Intent(getActivity(), VisualVideoPage.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }
}
