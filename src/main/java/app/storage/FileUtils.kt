/*
 * File helpers grouped in a companion object named FileOps. They copy files through a FileChannel
 * transfer, create files after creating their parent directories, resolve path strings to File
 * objects and choose a cache directory from the external storage state. Failures come back as
 * false or null rather than thrown exceptions, and caught IOExceptions are printed.
 * createFileByPath chains getFileByPath, which rejects blank paths via isBlank, into createFile,
 * which relies on createDir.
 */
package app.storage

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class FileUtils {

    companion object FileOps {
        fun copyFile(
            sourceFile: File?,
            targetPath: String,
            fileName: String
        ): Boolean {
            // A null source or an empty target path makes the copy return false before anything is
            // touched.
            sourceFile ?: return false
            if (TextUtils.isEmpty(targetPath)) {
                return false
            }
            val targetDirectory = File(targetPath)
            if (!targetDirectory.exists()) {
                try {
                    // The result of mkdirs is not checked, so a missing directory only shows up
                    // later when the output stream fails to open.
                    targetDirectory.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // targetPath and fileName are joined without a separator, so targetPath must end with
            // one; "/a/b" plus "c.jpg" gives "/a/bc.jpg".
            val targetFile = File(targetPath + fileName)
            if (targetFile.exists()) {
                // An existing target is deleted; FileOutputStream below creates the file again.
                targetFile.delete()
            } else {
                try {
                    targetFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            var source: FileChannel? = null
            var target: FileChannel? = null
            try {
                source = FileInputStream(sourceFile).channel
                target = FileOutputStream(targetFile).channel
                // Copies from position 0 for the source's whole size in one transferTo call.
                source.transferTo(0, source.size(), target)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return false
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } finally {
                try {
                    source?.close()
                    target?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return true
        }

        fun createFile(file: File?): Boolean {
            file ?: return false
            if (file.exists()) {
                // An existing file is deleted first so the result is a new empty file; if the
                // delete fails, the method returns false.
                if (!file.delete()) {
                    return false
                }
            }
            return if (createDir(file.parentFile)) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return false
                }
            } else {
                false
            }
        }

        fun createFileByPath(filePath: String?): Boolean {
            return createFile(getFileByPath(filePath))
        }

        fun createDir(dir: File?): Boolean {
            // A null dir yields false. An existing path counts only if it is a directory, so a
            // regular file there also yields false.
            return dir != null && if (dir.exists()) {
                dir.isDirectory
            } else {
                dir.mkdirs()
            }
        }


        fun getCacheDirectory(context: Context): File? {
            return if (isSdcardMounted()) {
                // externalCacheDir can be null, which the nullable return type passes on to the
                // caller.
                context.externalCacheDir
            } else {
                context.cacheDir
            }
        }

        fun getFileByPath(filePath: String?): File? {
            // isBlank already covers null; the extra null check lets File(filePath) receive a
            // non-null String.
            return if (isBlank(filePath) || filePath == null) {
                null
            } else {
                File(filePath)
            }
        }

        fun isSdcardMounted(): Boolean {
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }

        fun isBlank(s: String?): Boolean {
            if (null == s) return true
            // Any non-whitespace character returns false at once, so "" and " \t" both count as
            // blank.
            for (i in s.indices) {
                if (Character.isWhitespace(s[i]).not()) {
                    return false
                }
            }
            return true
        }
    }
}
