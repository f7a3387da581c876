/*
 * Wraps SharedPreferences, either the default file or a named private file opened through the
 * application context, with typed getters and setters, and relays change events to its own
 * listeners. The set methods stage values on one shared Editor that is created lazily; the
 * AndCommit variants and remove write everything staged so far and then drop that Editor. Change
 * events reach the listeners only between registerChangeListener and unregisterChangeListener.
 */
package com.talvivan.www.subjects.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talvivan.www.subjects.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作SharePreferences类对象
 * 增加删除key方法
 */
public class PreferenceWrapper implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Notified in reverse order of addition; duplicates are kept and called once per add.
     */
    private List<PreferencesListener> listeners = null;
    /**
     * Guards against registering with SharedPreferences twice and against relaying events once
     * unregistered.
     */
    private boolean hasRegister = false;

    public interface PreferencesListener {
        public void afterChanged(SharedPreferences preferences, String key);
    }

    private SharedPreferences preferences = null;

    /**
     * Pending edits shared by every set method; null means no batch is open.
     */
    private SharedPreferences.Editor editor = null;

    public PreferenceWrapper() {
        preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
        listeners = new ArrayList<PreferencesListener>();
    }

    public PreferenceWrapper(String filename) {
        preferences = MyApplication.getContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
        listeners = new ArrayList<PreferencesListener>();
    }

    public void registerChangeListener() {
        if (!hasRegister) {
            preferences.registerOnSharedPreferenceChangeListener(this);
            hasRegister = true;
        }
    }

    /**
     * Clears the listener list as well, so listeners must be added again after re-registering.
     */
    public void unregisterChangeListener() {
        if (hasRegister) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            hasRegister = false;
        }
        if (listeners != null) {
            listeners.clear();
        }
    }

    public void addListener(PreferencesListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public String getStringValue(String key, String values) {
        String result = preferences.getString(key, values);
        return result;
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        boolean result = preferences.getBoolean(key, defValue);
        return result;
    }

    public int getIntValue(String key, int defValue) {
        int result = preferences.getInt(key, defValue);
        return result;
    }

    /**
     * Only stages the value: it is not written until a commit, so getIntValue still returns the
     * old value until then.
     */
    public void setIntValue(String key, int value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putInt(key, value);
    }

    /**
     * The commit writes every value staged by earlier set calls too, not just this key, and the
     * Editor is dropped so the next set starts a new batch.
     */
    public void setIntValueAndCommit(String key, int value) {
        setIntValue(key, value);
        editor.commit();
        editor = null;
    }

    public long getLongValue(String key, long defValue) {
        long result = preferences.getLong(key, defValue);
        return result;
    }

    public void setLongValue(String key, long value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putLong(key, value);
    }

    public void setLongValueAndCommit(String key, long value) {
        setLongValue(key, value);
        editor.commit();
        editor = null;
    }

    public void setStringValue(String key, String value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, value);
    }

    public void setStringValueAndCommit(String key, String value) {
        setStringValue(key, value);
        editor.commit();
        editor = null;
    }

    public void setBooleanValue(String key, boolean value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putBoolean(key, value);
    }

    public void setBooleanValueAndCommit(String key, boolean value) {
        setBooleanValue(key, value);
        editor.commit();
        editor = null;
    }

    /**
     * Unlike the AndCommit methods, this keeps the Editor, so later set calls keep adding to the
     * same batch.
     */
    public void commit() {
        if (editor != null) {
            editor.commit();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (hasRegister && listeners != null) {
            // Walks backwards, so the most recently added listener hears a change first.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).afterChanged(preferences, key);
            }
        }
    }

    /**
     * @return the preferences
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean contains(String key) {

        return preferences.contains(key);

    }

    /**
     * Commits at once, which also writes any values still staged by earlier set calls.
     */
    public void remove(String key) {

        if (editor == null) {

            editor = preferences.edit();
        }
        editor.remove(key).commit();
        editor = null;
    }
}
