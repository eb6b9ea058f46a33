// Kept out of the build (pom.xml <excludes>): the clustering library's internals that the decompiler
// inlined into MapActivity.onMapReady (ClusterManager.setRenderer: the old renderer detached, the new one
// added and given the manager's listeners, then a recluster; and the renderer's half of
// ClusterManager.setOnClusterClickListener), which no path of the app reaches: the activity calls
// ClusterManager's public API instead. The first commit's lines are moved here unchanged, each piece in a
// method named after the call that replaced it.
package com.drarerix.beautyselfie.cameraeffect.activity;

import cluster.ClusterMarker;

import callbacks.ClusterClickCallbacks;

final class MapActivityLibrary {

    // onMapReady: clusterManager.setRenderer(clusterRenderer)
    void setRenderer(zb.c_2<ClusterMarker> clusterManager, bc.b_2<ClusterMarker> clusterRenderer) {
        // The old renderer's p and s are nulled here, and the new renderer receives the manager's
        // E and D in those same fields further down.
        bc.b_2 oldRenderer = (bc.b_2) clusterManager.y;
        oldRenderer.p = null;
        oldRenderer.s = null;
        // a() runs on the manager's w and v before the renderer's own collections are cleared.
        clusterManager.w.a();
        clusterManager.v.a();
        // The old renderer's c is a zb.c_2; its v and w collections each have e, c and d nulled,
        // so neither keeps anything set on the old renderer.
        zb.c_2 rendererManager = ((bc.b_2) clusterManager.y).c;
        cc.b_2.a_2 clusterCollection = rendererManager.v;
        clusterCollection.e = null;
        clusterCollection.c = null;
        clusterCollection.d = null;
        cc.b_2.a_2 markerCollection = rendererManager.w;
        markerCollection.e = null;
        markerCollection.c = null;
        markerCollection.d = null;
        // The new renderer is stored first and c() runs on it; the wiring below reads it back
        // through clusterManager.y, so the cast sees the renderer just set.
        clusterManager.y = clusterRenderer;
        clusterRenderer.c();
        bc.b_2 newRenderer = (bc.b_2) clusterManager.y;
        newRenderer.p = clusterManager.E;
        // q, r, t and u are nulled, while p and s take the manager's E and D.
        newRenderer.q = null;
        newRenderer.r = null;
        newRenderer.s = clusterManager.D;
        newRenderer.t = null;
        newRenderer.u = null;
        // The manager's c() runs last, only after the new renderer is fully wired.
        clusterManager.c();
    }

    // onMapReady: clusterManager.setOnClusterClickListener(clusterClickListener)
    void setOnClusterClickListener(zb.c_2<ClusterMarker> clusterManager, ClusterClickCallbacks clusterClickListener) {
        // Only the current renderer's p changes, so a later setRenderer overwrites it with
        // clusterManager.E when the new renderer is wired.
        bc.b_2 currentRenderer = (bc.b_2) clusterManager.y;
        currentRenderer.p = clusterClickListener;
    }
}
