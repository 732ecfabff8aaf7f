package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's alias/tag callback: told the outcome of a setAliasAndTags call. */
public interface TagAliasCallback {

    /** {@code code} 0 means the alias and tags were set. */
    void gotResult(int code, String alias, Set<String> tags);
}
