/*
 * Counts the files in a DiskCache directory on a background thread and seeds the cache's byte
 * total, file count and per-file times.
 */
package android.hx.cache;

import java.io.File;

class ScanTask implements Runnable {
	final DiskCache cache;

	ScanTask(DiskCache cache) {
		this.cache = cache;
	}

	public void run() {
		int size = 0;
		int filecount = 0;
		File[] children = cache.dir.listFiles();
		// listFiles returns null if the directory can't be listed, and the counters then stay as
		// they were.
		if (children != null) {
			for (File f : children) {
				size += cache.fileSize(f);
				filecount++;
				cache.lastModified.put(f, f.lastModified());
			}

			// set replaces, rather than adds to, any counts made before the scan finished.
			cache.totalSize.set(size);
			cache.fileCount.set(filecount);
		}
	}
}
