package io.rong.imlib.model;

import android.net.Uri;

import java.io.Serializable;

/**
 * Stand-in for RongCloud IMLib's Group (the real SDK needs native libraries and RongCloud's
 * servers): id, name and portrait of a group.
 */
public class Group implements Serializable {
    private String id;
    private String name;
    private String portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri == null ? null : portraitUri.toString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri == null ? null : Uri.parse(portraitUri);
    }

    @Override
    public String toString() {
        return "Group{" + id + ", " + name + "}";
    }
}
