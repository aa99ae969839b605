/*
 * Turns the shown ad views of all sessions in OmidSessionRegistry into a list of distinct root
 * views in ascending z-order, and starts a traversal from them. The traversal skips the view it is
 * given and passes each root view to the visitor, along with the wrapped processor. That wrapped
 * processor then handles the rest of the walk below each root view.
 */
package com.iab.omid.library.applovin.processor;

import android.view.View;

import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.internal.OmidSessionRegistry;
import com.iab.omid.library.applovin.utils.DeviceInfo;
import com.iab.omid.library.applovin.utils.JsonUtils;
import com.iab.omid.library.applovin.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Acts as the top of a walk: it has no view of its own and hands each root view on to the wrapped
 * processor.
 */
public class RootViewProcessor implements ViewProcessor {
    private final ViewProcessor processor;

    public RootViewProcessor(ViewProcessor viewProcessor) {
        this.processor = viewProcessor;
    }

    /**
     * Returns an empty list when there is no registry instance. Ad views that are null or not
     * shown are skipped. Two ads in the same window add that window's root view only once.
     */
    public ArrayList<View> getRootViews() {
        ArrayList<View> arrayList = new ArrayList<>();
        OmidSessionRegistry withContext = OmidSessionRegistry.getInstance();
        if (withContext != null) {
            Collection<AdSession> sessions = withContext.getSessions();
            // Keys are compared by reference rather than equals, so each distinct root view object
            // is kept once.
            IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
            for (AdSession adSession : sessions) {
                View adView = adSession.getAdView();
                if (adView != null && ViewUtils.isShown(adView)) {
                    View rootView = adView.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float zOrder = ViewUtils.getZOrder(rootView);
                        // keep the root views ordered by ascending z-order
                        int size = arrayList.size();
                        // Walks back from the end past entries with a strictly greater z. An equal
                        // z stops the walk, so ties keep the order they were found in. Example: z
                        // values [1, 3] plus a new 2 gives size 2, then 1, so the result is [1, 2,
                        // 3].
                        while (size > 0 && ViewUtils.getZOrder(arrayList.get(size - 1)) > zOrder) {
                            size--;
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override // com.iab.omid.library.applovin.processor.ViewProcessor
    public JSONObject getRectInfo(View view) {
        // Ignores the view and returns a zero-sized rect at 0,0, with the values from
        // DeviceInfo.getInfo() added to it.
        JSONObject createRect = JsonUtils.createRect(0, 0, 0, 0);
        JsonUtils.addInfo(createRect, DeviceInfo.getInfo());
        return createRect;
    }

    @Override // com.iab.omid.library.applovin.processor.ViewProcessor
    public void traverse(View view, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean z, boolean z2) {
        // Ignores both the view and the z flag. The root views are already sorted by getRootViews,
        // and only z2 is passed on to the visitor.
        Iterator it = getRootViews().iterator();
        while (it.hasNext()) {
            visitor.visit((View) it.next(), this.processor, jSONObject, z2);
        }
    }
}
