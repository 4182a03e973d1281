// Stands in for React Native's permission-aware activity (not in the served react-native 0.20.1).
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
