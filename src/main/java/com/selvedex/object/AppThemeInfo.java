package com.selvedex.object;

import java.util.List;

/**
 * The app list as the server sends it: {"listdata": [{"Id": "package", "Name": "shown name"}]}.
 */
public class AppThemeInfo {
    public List<App> listdata;

    public static class App {
        public String Id;
        public String Name;

        @Override
        public String toString() {
            return Name;
        }
    }
}
