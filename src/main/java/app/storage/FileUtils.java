/*
 * File helpers built around an Android context, which must be set before any method that touches
 * app directories is used. They copy, delete and unzip files, resolve app directories for APKs,
 * plugins, libraries and log files, and guess a text file's encoding. Directory helpers create
 * missing folders on demand, and unzipping checks each entry against the output directory before
 * writing it.
 */
package app.storage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import androidx.core.content.ContextCompat;

import org.mozilla.universalchardet.UniversalDetector;

public class FileUtils {

    public Context context;

    public void copyFile(File sourceFile, File destFile) throws IOException {
        try (FileChannel source = new FileInputStream(sourceFile).getChannel();
             FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            // Copies the whole source in one transfer starting at position 0. An existing
            // destination is truncated first, and the try block closes both channels even on
            // failure.
            destination.transferFrom(source, 0, source.size());
        }
    }

    public void deletePath(String path, boolean includeSelf) {
        // Always goes through deleteRecursively with no excluded names.
        deleteRecursively(path, includeSelf);
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param filePath 要删除的根目录
     */
    public void deleteRecursively(String filePath, boolean includeSelf, String... excludeFileNames) {
        try {
            // Null or empty paths are ignored. Each recursive call catches its own errors, such as
            // listFiles returning null for an unreadable directory, so a failure stops deletion
            // only at that level.
            if (TextUtils.isEmpty(filePath)) return;
            File file = new File(filePath);
            // A directory with an excluded name is not entered, so its contents survive; files are
            // never checked against the excluded names.
            if (file.isDirectory() && !Arrays.asList(excludeFileNames).contains(file.getName())) {
                File[] files = file.listFiles();
                for (File currentFile : files) {
                    deleteRecursively(currentFile.getAbsolutePath(), true, excludeFileNames);
                }
            }
            if (includeSelf) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A directory is removed only once it is empty, so an excluded child also
                    // keeps its parents. For example, deleting /a with "keep" excluded removes
                    // /a/y but leaves /a and /a/keep/x.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public File getCacheFile(String filename) {
        String cacheDir = context.getCacheDir().getPath();
        // Only builds a path inside the cache directory; nothing is created.
        return new File(cacheDir + File.separator + filename);
    }

    public File getApkDir() {
        // On API 24 and later the APK directory is the private files/apks folder; older versions
        // prefer the public Downloads folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File apkDir = new File(context.getFilesDir(), "apks");
            if (!apkDir.exists()) {
                apkDir.mkdirs();
            }
            return apkDir;
        } else {
            File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//有SD卡
                //检查APP是否被赋予了相应的权限
                int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The public folder is used only when external storage is mounted, write
                // permission is granted and the folder already exists; otherwise the private
                // folder below is used.
                if (permission == PackageManager.PERMISSION_GRANTED && publicDir.exists()) {//检查权限状态：开启
                    return publicDir;
                }
            }
            // getFileStreamPath resolves a path inside the app's private files directory.
            File privateDir = context.getFileStreamPath(Environment.DIRECTORY_DOWNLOADS);
            if (!privateDir.exists()) {
                privateDir.mkdirs();
            }
            try {
                // Makes the private directory readable by everyone, so the installer can read the
                // APK, but writable only by the app. If exec fails, the method returns null instead
                // of the directory.
                Runtime.getRuntime().exec(new String[] {"chmod", "755", privateDir.getAbsolutePath()});
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return privateDir;
        }
    }

    public String detectEncoding(File file) {
        try (InputStream inputStream = new FileInputStream(file)) {//或者其他输入流
            BufferedInputStream bin = new BufferedInputStream(inputStream);
            // peek at the byte order mark without consuming it
            bin.mark(4);
            // Three bytes cover the longest mark checked; for a shorter file the unread bytes stay
            // zero and match no mark.
            byte[] head = new byte[3];
            bin.read(head);
            bin.reset();
            byte first = head[0];
            if (first == (byte) 0xEF && head[1] == (byte) 0xBB && head[2] == (byte) 0xBF) {
                return "utf-8";
            }
            if (first == (byte) 0xFF && head[1] == (byte) 0xFE) {
                return "unicode";
            }
            if (first == (byte) 0xFE && head[1] == (byte) 0xFF) {
                return "utf-16be";
            }
            if (first == (byte) 0xFF && head[1] == (byte) 0xFF) {
                return "utf-16le";
            }
            // Without a mark, content detection is accepted only when it reports UTF-8; any other
            // result, null or an exception falls back to GBK.
            String encodingByCharsetDetector = detectCharsetFromContent(file);
            if (!TextUtils.isEmpty(encodingByCharsetDetector) && encodingByCharsetDetector.toLowerCase().contains("utf-8")) {
                return encodingByCharsetDetector;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "GBK";
    }

    public String detectCharsetFromContent(File file) {
        String encoding = null;
        FileInputStream fileInputStream = null;
        try {
            byte[] buf = new byte[4096];
            fileInputStream = new FileInputStream(file);

            UniversalDetector detector = new UniversalDetector(null);

            int nRead = 0;
            // Reading stops at end of file or once the detector has decided, so a large file may
            // not be read in full.
            while ((nRead = fileInputStream.read(buf)) > 0 && !detector.isDone()) {
                detector.handleData(buf, 0, nRead);
            }

            detector.dataEnd();

            // Stays null when detection fails or no charset was settled on.
            encoding = detector.getDetectedCharset();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encoding;
    }

    public File getLatestXlogFile() {
        // Looks in files/xlog, not in the cache xlog directory, and picks by modification time.
        return findLatestFile(getXlogDir());
    }

    public File getPluginDir() {
        File pluginDir = new File(context.getFilesDir(), "plugins");
        if (!pluginDir.exists()) {
            pluginDir.mkdirs();
        }
        return pluginDir;
    }

    public File getLibDir() {
        return context.getDir("libs", Context.MODE_PRIVATE);
    }

    public File getCacheXlogDir() {
        return new File(context.getCacheDir(), "xlog");
    }

    public File getXlogDir() {
        return new File(context.getFilesDir(), "xlog");
    }

    public File findLatestFile(File dir) {
        // The filter keeps only regular files, so subdirectories never compete.
        File[] subs = dir.listFiles(File::isFile);
        if (subs == null) return null;
        // Long.MIN_VALUE guarantees the first file is taken. On equal timestamps the earlier
        // listed file is kept, and an empty or missing directory yields null.
        long latestModified = Long.MIN_VALUE;
        File latestFile = null;
        for (File sub : subs) {
            if (sub.lastModified() > latestModified) {
                latestFile = sub;
                latestModified = sub.lastModified();
            }
        }
        return latestFile;
    }

    public void unzipFile(File sourceFile, String outputDir) throws IOException {
        // A null or missing archive fails before any output is written, and the try block closes
        // the input stream on every exit.
        if (null == sourceFile || !sourceFile.exists()) throw new FileNotFoundException();
        try (FileInputStream inputStream = new FileInputStream(sourceFile)) {
            unzipStream(inputStream, outputDir);
        }
    }

    public void unzipStream(InputStream inputStream, String outputDir) throws IOException {
        if (null == inputStream) throw new IOException();
        ZipInputStream zipInputStream = null;
        ZipEntry zipEntry = null;
        zipInputStream = new ZipInputStream(inputStream);
        while (null != (zipEntry = zipInputStream.getNextEntry())) {
            String entryName = zipEntry.getName();
            // 这里是判断压缩包里是否还有目录存在
            if (zipEntry.isDirectory()) {
                // 获取目录的名字
                entryName = entryName.substring(0, (entryName.length() - 1));
                File folder = new File(outputDir + File.separator + entryName);
                // Each path is checked before anything is created. An entry that leaves outputDir
                // throws IOException and stops extraction partway, leaving earlier entries in
                // place.
                checkInsideDir(outputDir, folder);
                folder.mkdirs();
            } else {
                File f = new File(outputDir + File.separator + entryName);
                checkInsideDir(outputDir, f);
                // 如果文件所在的目录未创建，则先创建目录，再写文件到对应的文件夹
                f.getParentFile().mkdirs();
                f.createNewFile();
                try (FileOutputStream fout = new FileOutputStream(f)) {
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // file gets only its own bytes.
                    while (-1 != (len = zipInputStream.read(buffer))) {
                        fout.write(buffer, 0, len);
                        fout.flush();
                    }
                }
            }
        }
        zipInputStream.close();
    }

    // Rejects archive entries whose path would leave the output directory
    private static void checkInsideDir(String outputDir, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links. For example, outputDir /data/out with
        // entry ../x resolves to /data/x and is rejected, and requiring a separator after the
        // prefix also rejects /data/out2.
        String dirPath = new File(outputDir).getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
            throw new IOException("Zip entry outside of target dir: " + target.getName());
        }
    }
}
