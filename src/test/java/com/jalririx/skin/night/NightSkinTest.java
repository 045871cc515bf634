/*
 * Checks the skin package that SkinHostExample loads from target/night.apk. Its identity must
 * match BuildConfig, every R field must resolve by "type/name" to its own id and read back, and a
 * missing name must give 0. Each test reloads the package without shared state.
 */
package com.jalririx.skin.night;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The skin package as its host loads it from target/night.apk. */
@RunWith(RobolectricTestRunner.class)
public class NightSkinTest {
  @Test
  public void hostLoadsThePackageThatBuildConfigNames() {
    PackageInfo skin = SkinHostExample.skin();
    assertEquals(BuildConfig.APPLICATION_ID, skin.packageName);
    assertEquals(BuildConfig.VERSION_CODE, skin.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, skin.versionName);
  }

  @Test
  public void everyResourceOfRIsFoundByNameUnderItsIdAndReads() throws Exception {
    Resources resources = SkinHostExample.resources(SkinHostExample.skin());
    int served = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so getInt needs no instance.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "/" + field.getName();
        // With a null type, getIdentifier takes the type from the name's prefix, as in
        // "color/white".
        assertEquals(name, id, resources.getIdentifier(name, null, BuildConfig.APPLICATION_ID));
        if (type == R.color.class) {
          // Colours and dimensions are only read, so a lookup that throws fails the test.
          resources.getColor(id, null);
        } else if (type == R.dimen.class) {
          resources.getDimension(id);
        } else {
          assertNotNull(name, resources.getDrawable(id, null));
        }
        served++;
      }
    }
    // Total fields over all R classes; adding or removing a resource changes it.
    assertEquals(133 + 13 + 121, served);
    assertEquals(0xFFFFFFFF, resources.getColor(R.color.white, null));
    // Alpha 0x80 over black.
    assertEquals(0x80000000, resources.getColor(R.color.transparent_0_5, null));
    // Dimensions come back in pixels: 16dp times density, with no tolerance.
    assertEquals(16 * resources.getDisplayMetrics().density,
        resources.getDimension(R.dimen.common_dimen_16), 0);
  }

  @Test
  public void aNameTheSkinLacksGivesIdZero() throws Exception {
    Resources resources = SkinHostExample.resources(SkinHostExample.skin());
    assertEquals(0, resources.getIdentifier("no_such_colour", "color", BuildConfig.APPLICATION_ID));
  }
}
