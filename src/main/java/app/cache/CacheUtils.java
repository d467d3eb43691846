/*
 * Clears and measures the app's internal cache directory and, when the external storage state
 * equals a decoded string, the external cache directory as well. deleteRecursive removes a tree
 * depth-first, getFolderSize sums file lengths over a tree, and formatSize turns that byte total
 * into a two-decimal figure in the largest 1024-based step that keeps it at least 1, followed by a
 * decoded suffix. getCacheSize chains the last two.
 */
package app.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

import core.StringDecoder;

 public final class CacheUtils {
     public static void clearCache(Context context) {
          deleteRecursive(context.getCacheDir());
          if (Environment.getExternalStorageState().equals(
                  StringDecoder.decode(new byte[]{}, new byte[]{})
          )) {
               deleteRecursive(context.getExternalCacheDir());
          }
     }

     /**
      * Returns false for a null file and stops at the first child that fails to delete, leaving
      * the remaining children; a directory reports true once its children succeed, whatever its
      * own delete returns.
      */
     public static boolean deleteRecursive(File file) {
          if (file != null) {
               if (file.isDirectory()) {
                    // list() can return null on an I/O error, in which case only the directory
                    // itself is deleted.
                    String[] children = file.list();
                    if (children != null) {
                         for (String child : children) {
                              boolean success = deleteRecursive(new File(file, child));
                              if (!success) {
                                   return false;
                              }
                              deleteRecursive(new File(file, child));
                         }
                    }
                    file.delete();
                    return true;
               } else {
                    return file.delete();
               }
          }
          return false;
     }

     public static long getFolderSize(File file) {
          long size = 0;
          try {
               File[] fileList = file.listFiles();
               // A null file or a null listing throws inside the try; the exception is caught and
               // printed, and the size summed so far is returned, so such a folder counts as 0
               // bytes.
               for (File value : fileList) {
                    if (value.isDirectory()) {
                         size += getFolderSize(value);
                    } else {
                         size += value.length();
                    }
               }
          } catch (Exception e) {
               e.printStackTrace();
          }
          return size;
     }

     public static String formatSize(double size) {
          // Example: 1536 bytes gives kiloByte 1.5 and megaByte below 1, so the result is "1.50"
          // plus the decoded suffix; anything under 1024 bytes returns one decoded string alone.
          double kiloByte = size / 1024;
          if (kiloByte < 1) {
               return StringDecoder.decode(new byte[]{}, new byte[]{});
          }
          double megaByte = kiloByte / 1024;
          if (megaByte < 1) {
               // Going through Double.toString makes BigDecimal round the shortest decimal form of
               // the double rather than its exact binary expansion.
               return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                             .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
          }
          double gigaByte = megaByte / 1024;
          if (gigaByte < 1) {
               return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                             .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
          }
          double teraBytes = gigaByte / 1024;
          if (teraBytes < 1) {
               return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                             .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
          }
          return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
     }

     public static String getCacheSize(Context context) {
          long fileSize = 0;
          fileSize += getFolderSize(context.getCacheDir());
          if (Environment.getExternalStorageState().equals(
                  StringDecoder.decode(new byte[]{}, new byte[]{})
          )) {
               fileSize += getFolderSize(context.getExternalCacheDir());
          }
          // The long total widens to double for formatSize.
          return formatSize(fileSize);
     }
}
