/*
 * Walks one level of an Android view tree and measures a view's rect on screen. traverse visits
 * the direct children of a ViewGroup, either in index order or grouped by z value. Each child is
 * visited with this same processor, so the visitor can keep walking down the tree. getRectInfo
 * reports a view's screen position and size.
 */
package com.iab.omid.library.applovin.processor;

import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.applovin.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewTreeProcessor implements ViewProcessor {
    /**
     * Scratch buffer written by every getRectInfo call. Its two values are copied into the rect
     * before the method returns.
     */
    private final int[] location = new int[2];

    private void visitChildren(ViewGroup viewGroup, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean z) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            visitor.visit(viewGroup.getChildAt(i), this, jSONObject, z);
        }
    }

    // visits the children grouped by their z value, lowest first
    private void visitChildrenByZ(ViewGroup viewGroup, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean z) {
        HashMap hashMap = new HashMap();
        // Children with equal z share one list in index order, e.g. z values [2, 0, 2] give the
        // keys {0, 2} and the visit order child 1, child 0, child 2.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            ArrayList arrayList = (ArrayList) hashMap.get(childAt.getZ());
            if (arrayList == null) {
                arrayList = new ArrayList();
                hashMap.put(childAt.getZ(), arrayList);
            }
            arrayList.add(childAt);
        }
        ArrayList arrayList2 = new ArrayList(hashMap.keySet());
        // The HashMap keys come back in no set order, so they are sorted by Float natural ordering
        // to visit the lowest z first.
        Collections.sort(arrayList2);
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((ArrayList) hashMap.get((Float) it.next())).iterator();
            while (it2.hasNext()) {
                visitor.visit((View) it2.next(), this, jSONObject, z);
            }
        }
    }

    @Override // com.iab.omid.library.applovin.processor.ViewProcessor
    public JSONObject getRectInfo(View view) {
        // A null view gives a zero rect at 0,0 instead of failing.
        if (view == null) {
            return JsonUtils.createRect(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        int[] iArr = this.location;
        // The x and y come from getLocationOnScreen, so they are screen coordinates and not
        // relative to the parent.
        return JsonUtils.createRect(iArr[0], iArr[1], width, height);
    }

    @Override // com.iab.omid.library.applovin.processor.ViewProcessor
    public void traverse(View view, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean z, boolean z2) {
        // A view that is not a ViewGroup has no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // z picks ordering by z value over index order, and z2 is passed through to each visit
        // unchanged.
        if (z) {
            visitChildrenByZ(viewGroup, jSONObject, visitor, z2);
        } else {
            visitChildren(viewGroup, jSONObject, visitor, z2);
        }
    }
}
