package com.jalririx.skin.night;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, with Robolectric standing for the Android host app: loads the skin package
 * from target/night.apk as an app loads a skin, prints its package line, then looks up each
 * "type/name" of the system property skin.names in it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinHostExample {
  static final String APK = "target/night.apk";

  static PackageManager packageManager() {
    return RuntimeEnvironment.getApplication().getPackageManager();
  }

  static PackageInfo skin() {
    String path = new File(APK).getAbsolutePath();
    // Returns null when the file is missing or cannot be parsed, which fails on the next line.
    PackageInfo skin = packageManager().getPackageArchiveInfo(path, 0);
    // getResourcesForApplication opens the APK through these paths, and archive info does not fill
    // them in.
    skin.applicationInfo.sourceDir = path;
    skin.applicationInfo.publicSourceDir = path;
    return skin;
  }

  static Resources resources(PackageInfo skin) throws PackageManager.NameNotFoundException {
    return packageManager().getResourcesForApplication(skin.applicationInfo);
  }

  @Test
  public void run() throws Exception {
    PackageInfo skin = skin();
    Resources resources = resources(skin);
    System.out.println(skin.packageName + " " + skin.versionName + " (" + skin.getLongVersionCode() + ")");
    // An unset or blank property splits into one empty string, which the check below skips.
    for (String name : System.getProperty("skin.names", "").trim().split("\\s+")) {
      if (name.isEmpty()) {
        continue;
      }
      // With a null type, the name must carry its own type, as in "color/white".
      int id = resources.getIdentifier(name, null, skin.packageName);
      if (id == 0) {
        System.out.println(name + ": not in this skin");
      } else {
        TypedValue value = new TypedValue();
        // true follows references to the final value, so an alias prints its target.
        resources.getValue(id, value, true);
        // coerceToString drops a colour's leading zeros (transparent black is "#0"): print all eight
        boolean colour = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
            && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        System.out.println(name + " = "
            + (colour ? String.format("#%08x", value.data) : value.coerceToString()));
      }
    }
  }
}
