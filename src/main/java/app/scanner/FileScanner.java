/*
 * Walks a directory tree on a background thread and reports files that pass the hidden, .nomedia,
 * repeat and MediaFilter checks. startScan lists the root itself and hands each accepted top-level
 * folder to a fixed thread pool, where scanDir recurses through that subtree on the same pool
 * thread. Each file goes through handleFile, which files it under its name-based type in the
 * shared results map and notifies the listeners. Once every pool task has ended, the whole map
 * goes to onScanFinished. The listener and filter are read while the scan runs, so set them before
 * startScan.
 */
package app.scanner;

import android.os.Environment;

import app.scanner.util.FileType;
import app.scanner.util.ScanLog;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 基于多线程的目录遍历方式
 */
public class FileScanner {

    private static FileScanner instance;
    private ScanListener listener;
    private MediaFilter filter;
    private File rootDir = null;
    private FileMatchListener matchListener;
    private boolean skipNoMedia = true;
    private boolean skipHidden = true;
    /**
     * Shared by the pool threads, so the set and the result lists are synchronized.
     */
    private Set<File> visited = Collections.synchronizedSet(new HashSet<File>());
    /**
     * Keyed by the string form of a FileType code, so images sit under "1"; resultsFor creates
     * each list on first use.
     */
    private Map<String, List<File>> results = new HashMap<>();

    /**
     * 文件扫描回调
     */
    public interface ScanListener {

        void onFileFound(FileType type, File file);

        void onScanFinished(Map<String, List<File>> results);
    }

    /**
     *
     * 设置文件扫描回调
     * */
    public FileScanner setListener(ScanListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     *
     * 设置过滤条件
     * */
    public FileScanner setFilter(MediaFilter filter) {
        this.filter = filter;
        return this;
    }


    /**
     * Creates one shared scanner on first call, so listener and filter settings carry over between
     * scans.
     */
    public static FileScanner getInstance() {
        if (instance == null) {
            instance = new FileScanner();
        }
        return instance;
    }

    /**
     * Rejects a folder at the first failing check: a .nomedia marker inside it, hidden, already
     * visited, or refused by the filter with type DIRECTOR.
     */
    private boolean shouldEnterDir(File dir) {
        if (skipNoMedia && new File(dir + File.separator + ".nomedia").exists()) {
            ScanLog.log("Scanner", "NoMedia跳过：" + dir.getAbsolutePath());
            return false;
        }

        if (skipHidden && dir.isHidden()) {
            ScanLog.log("Scanner", "隐藏文件夹跳过：" + dir.getAbsolutePath());
            return false;
        }

        if (visited.contains(dir)) {
            ScanLog.log("Scanner", "重复文件夹跳过：" + dir.getAbsolutePath());
            return false;
        }

        if (filter != null && !filter.accept(FileType.DIRECTOR, dir)) {
            return false;
        }
        return true;
    }



    /**
     * Files are checked for hidden state and prior visits, then offered to the filter with their
     * extension-based type.
     */
    private boolean passesFilter(File path) {
        if (skipHidden) {
            if (path.isHidden()) {
                ScanLog.log("Scanner", "隐藏文件跳过：" + path.getAbsolutePath());
                return false;
            }
        }

        if (visited.contains(path)) {
            ScanLog.log("Scanner", "重复文件跳过：" + path.getAbsolutePath());
            return false;
        }

        if (filter != null && !filter.accept(FileTypeResolver.detect(path), path)) {
            return false;
        }
        return true;
    }


    /**
     * 开始扫描
     */
    public void startScan() {
        // Without a configured root the scan starts at the external storage directory.
        final File root = rootDir == null ? Environment.getExternalStorageDirectory() : rootDir;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The same map object was handed to the previous onScanFinished, so clearing it
                // here also empties what that callback received.
                results.clear();
                visited.clear();

                // Pool size is twice the core count, e.g. 8 threads on a 4-core device.
                final int THREADS = Runtime.getRuntime().availableProcessors() * 2;

                final ExecutorService executor = Executors.newFixedThreadPool(THREADS);

                ScanLog.log("Scanner", "线程上限: " + THREADS);
                ScanLog.log("Scanner", "开始扫描: " + root.getAbsolutePath());

                // listFiles is used only to visit entries: the filter does the work and returns
                // false, so the returned array stays empty. Files directly in the root are handled
                // on this thread; folders become pool tasks.
                root.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        if (f.isDirectory()) {
                            if (shouldEnterDir(f)) {
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ScanLog.log("Scanner", "创建线程: " + Thread.currentThread().getName());
                                        scanDir(f);
                                        ScanLog.log("Scanner", "扫描完毕: " + Thread.currentThread().getName());
                                    }
                                });
                            }
                        } else {
                            handleFile(f);
                        }
                        return false;
                    }
                });

                // shutdown lets queued tasks finish but accepts no new ones; it comes after the
                // listFiles call above, which has already submitted every task.
                executor.shutdown();

                // Loops until every task has ended, then delivers the results on this background
                // thread rather than the caller's thread.
                while (true) {
                    if (executor.isTerminated()) {
                        ScanLog.log("Scanner", "全部线程执行完毕...");
                        if (listener != null) {
                            listener.onScanFinished(results);
                        }
                        break;
                    }
                }
            }
        }).start();

    }


    /**
     *
     * 遍历子目录
     * */
    private void scanDir(File dir) {
        // Recursion stays on the current pool thread; each folder is marked visited before
        // descending so a later encounter is skipped.
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    if (shouldEnterDir(f)) {
                        visited.add(f);
                        scanDir(f);
                    }
                } else {
                    handleFile(f);
                }
                return false;
            }
        });
    }


    /**
     *
     * 处理文件
     * */
    private void handleFile(File f) {
        if (passesFilter(f)) {
            ScanLog.log("Scanner", "筛选通过：" + f.getAbsolutePath());

            // The type comes from the full path's extension, the same rule passesFilter used when
            // asking the filter.
            FileType type = FileTypeResolver.detectByName(f.getAbsolutePath());

            //noinspection ConstantConditions
            if (matchListener != null) {
                matchListener.onMatch(type, f);
            }

            //noinspection ConstantConditions
            if (listener != null) {
                // Results are collected only when a ScanListener is set.
                resultsFor(type).add(f);
                listener.onFileFound(type, f);
            }
        }
    }

    /**
     *
     * 获取扫描结果
     * */
    private synchronized List<File> resultsFor(FileType type) {
        // Synchronized so two pool threads finding the first file of one type cannot each create a
        // list and overwrite the other's entry.
        List<File> files = results.get(String.valueOf(type.getCode()));
        if (files == null) {
            files = Collections.synchronizedList(new ArrayList<File>());
            results.put(String.valueOf(type.getCode()), files);
        }
        return files;
    }
}
