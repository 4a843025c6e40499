/*
 * Implements the FileConnection interface over a java.io.File built from a file URL, answering
 * queries through File, StatFs and RandomAccessFile. Most operations first check that the
 * connection is open and that its access mode allows them, then turn a false result or an I/O
 * failure into an IOException. One input and one output stream are tracked, so a second stream is
 * refused while the first is open, and delete, rename and truncate flush and close them before
 * touching the file. rename and setFileConnection move the connection to another file and rewrite
 * url to match.
 */
package javax.microedition.io.file;

import android.os.StatFs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;

import unnamed.SmaliHook;

public class FileConnectionImpl implements FileConnection {
    public static Vector<FileSystemListener> listeners_to_notify;

    /**
     * Names that rename refuses with an IOException.
     */
    private static final String[] dotNames = new String[] {"..", ".", };
    /**
     * Characters that make rename throw IllegalArgumentException.
     */
    private static final char[] invalidNameChars = new char[] { '/', '\0' };

    /**
     * One of the Connector access modes: WRITE blocks the query and read methods, READ blocks the
     * modifying ones, and any other value allows both.
     */
    private int mode;
    private String url;
    private File file;
    /**
     * Set true by the constructor and false by close; nothing shown sets it back, and close leaves
     * any tracked streams as they are.
     */
    private boolean open;
    /**
     * Last stream handed out by openInputStream; a new one is created only once this is null or
     * closed.
     */
    private CloseMonitor inputStream;
    /**
     * Same rule for the stream handed out by openOutputStream.
     */
    private CloseMonitor outputStream;

    /**
     * The URL is parsed with java.net.URI and turned into a File; a URISyntaxException becomes
     * IOException, and a name ending in .prs or a SecurityException while building the File
     * becomes SecurityException. Nothing checks existence here, so a missing file still gives an
     * open connection.
     */
    public FileConnectionImpl(String fuckyouphone, int mode, boolean timeouts) throws IOException {
        this.mode = mode;
        url = fuckyouphone;

        inputStream = null;
        outputStream = null;

        boolean error = false;

        try {
            java.net.URI urii = null;
            urii = new java.net.URI(url);
            file = new File(urii);
            if(file.getName().endsWith("." + "prs")){
                error = true;
            }
        } catch(SecurityException e) {
            error = true;
        } catch (URISyntaxException f) {
            throw new IOException();
        }
        if (error) {
            throw new SecurityException();
        }

        open = true;
    }

    /**
     * Flush and close are tried separately and their exceptions swallowed, so a failing stream
     * never stops the delete, rename or truncate that called this.
     */
    private void closeStreams() {
        if (inputStream != null) {
            if (inputStream.isClosed() == false) {
                try {
                    inputStream.flush();
                } catch (Exception e) {}

                try {
                    inputStream.close();
                } catch (Exception e) {}
            }
        }

        if (outputStream != null) {
            if (outputStream.isClosed() == false) {
                try {
                    outputStream.flush();
                } catch (Exception e) {}

                try {
                    outputStream.close();
                } catch (Exception e) {}
            }
        }
    }

    @Override
    public long availableSize() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }
        // Stays -1 when the canonical path cannot be resolved.
        long size = -1;

        try {
            StatFs st = new StatFs(file.getCanonicalPath());

            int num_blocks = st.getAvailableBlocks();
            int blocksize = st.getBlockSize();

            // The cast to long comes before the multiply: 1,000,000 free blocks of 4096 bytes give
            // 4,096,000,000, past the int limit.
            size = (long) num_blocks * blocksize;
        } catch (java.io.IOException s) {}

        return size;
    }

    @Override
    public boolean canRead() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        // A missing file reports false rather than throwing; a SecurityException is rethrown as a
        // new one without its message, as in the other methods here.
        try {
            return file.exists() && file.canRead();
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public boolean canWrite() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        try {
            return file.exists() && file.canWrite();
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public void close() {
        synchronized (this) {
            open = false;
        }
    }

    @Override
    public void create() throws IOException {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.READ) {
            throw new IllegalModeException();
        }

        boolean error = false;
        try {
            // A URL ending in / names a directory, which this method won't create; mkdir does
            // that. An existing file, a false result from createNewFile or an IOException from it
            // all end in IOException.
            if (file.exists() || url.endsWith("/")) {
                error = true;
            } else if (file.createNewFile() == false) {
                error = true;
            }
        } catch (SecurityException e) {
            throw new SecurityException();
        } catch (java.io.IOException s) {
            error = true;

        }

        if (error) {
            throw new IOException();
        }
    }

    @Override
    public void delete() throws IOException {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.READ) {
            throw new IllegalModeException();
        }

        boolean error = false;
        try {
            // Deleting a missing file is an error; tracked streams are closed before the delete.
            // File.delete also returns false for a non-empty directory, which gives IOException.
            if (file.exists() == false) {
                error = true;
            } else {
                closeStreams();
                if (file.delete() == false) {
                    error = true;
                }
            }
        } catch (SecurityException e) {
            throw new SecurityException();
        }

        if (error) {
            throw new IOException();
        }
    }

    @Override
    public long directorySize(boolean includeSubDirs) throws IOException {

        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        // Only a plain file is rejected; a missing path lists as null and gives 0.
        try {
            if (file.isFile()) {
                throw new IOException();
            }
            long size = 0;

            if (includeSubDirs) {
                ArrayList<File[]> dirsSearching = new ArrayList<File[]>();
                dirsSearching.add(file.listFiles());

                // Breadth-first walk: subdirectory listings are appended while the list is
                // scanned, and the index loop reaches them because size() is read again each pass.
                // A root holding a 10-byte file and a directory d with a 5-byte file gives 10,
                // then d's listing adds 5 for 15. Listings that come back null are skipped.
                for (int i = 0; i < dirsSearching.size(); i++) {
                    File[] files = dirsSearching.get(i);

                    if (files != null) {
                        for (int j = 0; j < files.length; j++) {
                            if (files[j].isFile()) {
                                size += SmaliHook.length(files[j]);
                            } else if (files[j].isDirectory()) {
                                dirsSearching.add(files[j].listFiles());
                            }
                        }
                    }
                }
            } else {
                // Without subdirectories only plain files directly in this directory count.
                File[] files = file.listFiles();

                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isFile()) {
                            size += SmaliHook.length(files[i]);
                        }
                    }
                }
            }
            return size;
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public boolean exists() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        try {
            return file.exists();
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public long fileSize() throws IOException {
        if (open == false) {
            throw new ConnectionClosedException();
        }

        // The directory check runs before the mode check, so a directory gives IOException even in
        // WRITE mode; a missing file returns -1.
        try { if (file.isDirectory()) {
            throw new IOException();
        }
            if (mode == Connector.WRITE) {
                throw new IllegalModeException();
            }
            if (file.exists() == false) {
                return -1;
            }
            return SmaliHook.length(file);
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public String getName() {
        String name = file.getName();

        if (url.endsWith("/") && (name.endsWith("/") == false)) {
            return name + "/";
        }
        return name;
    }

    @Override
    public String getPath() {
        String pathName = "";

        // Built from the parent's absolute path and forced to start and end with /: /sdcard/a.txt
        // gives /sdcard/, and a file with no parent gives just /.
        File parent = file.getParentFile();
        if (parent != null) {
            pathName = parent.getAbsolutePath();
        }

        if (pathName.endsWith("/") == false) {
            pathName += "/";
        }
        if (pathName.startsWith("/") == false) {
            pathName = "/" + pathName;
        }
        return pathName;
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public boolean isDirectory() {

        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        try {
            return file.isDirectory();
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public boolean isHidden() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        try {
            return file.isHidden();
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public long lastModified() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        try {
            return SmaliHook.lastModified(file);
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public Enumeration list() throws IOException {
        try {
            // All entries not hidden: the * filter with hidden entries left out.
            return list("*", false);
        } catch (SecurityException e) {
            throw new SecurityException();
        } catch (IOException s) {
            throw new IOException();
        }
    }

    @Override
    public Enumeration list(String filter, boolean includeHidden) throws IOException {
        if (filter == null) {
            throw new NullPointerException();
        }
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        // A filter may only match names within this directory, so / and : are refused.
        if (filter.indexOf('/') != -1 || filter.indexOf(':') != -1) {
            throw new IllegalArgumentException();
        }

        try {
            if (!file.exists() || !file.isDirectory()) {
                throw new IOException();
            }

            // Matching is done by WildcardFilenameFilter; a null result means the listing itself
            // failed.
            File[] contents = file.listFiles(new WildcardFilenameFilter(filter, true, includeHidden));
            if (contents == null) {
                throw new IOException();
            }

            String[] filenames = new String[contents.length];
            // directories get a trailing slash
            for (int i = 0; i < contents.length; i++) {
                filenames[i] = contents[i].getName();
                if (contents[i].isDirectory()) {
                    filenames[i] += "/";
                }
            }

            return new EnumerationImpl<String>(filenames);
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public void mkdir() throws IOException {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.READ) {
            throw new IllegalModeException();
        }

        boolean error = false;
        try {
            // Creates only the last path element; an existing path or a false result from
            // File.mkdir, as when the parent is missing, gives IOException.
            if (file.exists()) {
                error = true;
            } else if (file.mkdir() == false) {
                error = true;
            }
        } catch (SecurityException e) {
            throw new SecurityException();
        }

        if (error) {
            throw new IOException();
        }
    }

    @Override
    public DataInputStream openDataInputStream() throws IOException {
        // Goes through openInputStream's checks, and the wrapped stream is the one tracked there.
        return new DataInputStream(openInputStream());
    }

    @Override
    public DataOutputStream openDataOutputStream() throws IOException {
        try {
            // Writes from offset 0, the same as openOutputStream().
            return new DataOutputStream(openOutputStream(0));
        } catch (IOException s) {
            throw new IOException();
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // A closed connection throws a plain IOException here rather than
        // ConnectionClosedException.
        if (open == false) {
            throw new IOException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        try {
            // Opens only an existing, readable file that is not a directory, and only when no
            // earlier input stream is still open; every other case falls through to the
            // IOException below.
            if (file.exists() && !file.isDirectory() && file.canRead()
                    && (inputStream == null || inputStream.isClosed())) {
                MonitorableFileInputStreamImpl ip = new MonitorableFileInputStreamImpl(file);
                inputStream = ip;
                return ip;
            }
        } catch (SecurityException e) {
            throw new SecurityException();
        }

        throw new IOException();
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        try {
            return openOutputStream(0);
        } catch (IOException s) {
            throw new IOException();
        } catch (SecurityException e) {
            throw new SecurityException();
        }
    }

    @Override
    public OutputStream openOutputStream(long byteOffset) throws IOException {
        if (open == false) {
            throw new IOException();
        }
        if (mode == Connector.READ) {
            throw new IllegalModeException();
        }
        if (byteOffset < 0) {
            throw new IllegalArgumentException();
        }

        try {
            // The file must already exist, since nothing here creates it, so create comes first
            // for a new file. The offset goes to the stream, and an IOException from opening it
            // becomes the plain IOException below.
            if (file.exists() && !file.isDirectory() && file.canWrite()
                    && (outputStream == null || outputStream.isClosed())) {
                MonitorableOverwriteableFileOutputStreamImpl op = new MonitorableOverwriteableFileOutputStreamImpl(file,
                    byteOffset);
                outputStream = op;
                return op;
            }
        } catch (SecurityException e) {
            throw new SecurityException();
        } catch (IOException ignored) { }

        throw new IOException();
    }

    @Override
    public void rename(String newName) throws IOException {
        if (newName == null) {
            throw new NullPointerException();
        }
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.READ) {
            throw new IllegalModeException();
        }

        boolean error = false;
        boolean illegalArgument = false;

        try {
            // The new name is placed in the same parent directory; a missing file or one with no
            // parent gives IOException.
            File parent = file.getParentFile();
            if (parent != null && file.exists()) {
                error = false;

                // The exact names . and .. give IOException, while / or \0 anywhere in the name
                // give IllegalArgumentException. At most one of the two flags is set, because the
                // character check is skipped after an error and the rename runs only when both are
                // clear.
                for (int i = 0; i < dotNames.length; i++) {
                    if (dotNames[i].equals(newName)) {
                        error = true;
                        break;
                    }
                }

                if (error == false) {
                    for (int i = 0; i < invalidNameChars.length; i++) {
                        if (newName.indexOf(invalidNameChars[i]) != -1) {
                            illegalArgument = true;
                            break;
                        }
                    }
                }

                if (error == false && illegalArgument == false) {
                    File dest = new File(parent, newName);
                    // An existing target is never overwritten; it gives IOException.
                    if (dest.exists() == false) {
                        closeStreams();
                        if (file.renameTo(dest)) {
                            file = dest;
                        } else {
                            error = true;
                        }
                        url = "file://" + file.toURI().getRawPath();
                    } else {
                        error = true;
                    }
                }
            } else {
                error = true;
            }
        } catch (SecurityException e) {
            throw new SecurityException();
        }

        if (error) {
            throw new IOException();
        }
        if (illegalArgument) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void setFileConnection(String fileName) throws IOException {

        if (fileName == null) {
            throw new NullPointerException();
        }
        if (open == false) {
            throw new ConnectionClosedException();
        }
        // The same .prs suffix the constructor refuses.
        if (fileName.endsWith("." + "prs")) {
            throw new SecurityException();
        }
        // A name of . keeps the current target and does nothing. Any other name must be .. or
        // contain a /, so a bare sub throws IllegalArgumentException while sub/ is accepted.
        if (fileName.equals(".") == false) {
            if (fileName.indexOf("/") == -1 && fileName.equals("..") == false) {
                throw new IllegalArgumentException();
            }
            boolean error = false;

            try {
                // Moving is only allowed from a directory; a file target gives IOException.
                if (file.isDirectory() == false) {
                    error = true;
                } else {
                    // .. moves to the parent and fails with IOException at the root; other names
                    // must resolve to an existing entry under the current directory or
                    // IllegalArgumentException is thrown. file and url are always changed
                    // together.
                    if ("..".equals(fileName)) {
                        File parent = file.getParentFile();
                        if (parent != null) {
                            file = parent;
                            url = "file://" + file.toURI().getRawPath();
                        } else {
                            error = true;
                        }
                    } else {
                        File newFile = new File(file, fileName);
                        if (newFile.exists() == false) {
                            throw new IllegalArgumentException();
                        }
                        file = newFile;
                        url = "file://" + file.toURI().getRawPath();
                    }
                }
            } catch (SecurityException e) {
                throw new SecurityException();
            }

            if (error) {
                throw new IOException();
            }
        }
    }

    @Override
    public void setHidden(boolean hidden) throws IOException {
        //read-only implementation.
    }

    @Override
    public void setReadable(boolean readable) throws IOException {
        //read-only implementation.
    }

    @Override
    public void setWritable(boolean writable) throws IOException {
        //read-only implementation.
    }

    @Override
    public long totalSize() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }

        long size = -1;

        try {
            StatFs st = new StatFs(file.getCanonicalPath());

            // Same StatFs query as availableSize but over all blocks; -1 if the canonical path
            // cannot be resolved.
            int num_blocks = st.getBlockCount();
            int blocksize = st.getBlockSize();

            size = (long) num_blocks * blocksize;
        } catch (java.io.IOException f) {}

        return size;
    }

    @Override
    public void truncate(long byteOffset) throws IOException {

        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (byteOffset < 0) {
            throw new IllegalArgumentException();
        }
        if (mode == Connector.READ) {
            throw new IllegalModeException();
        }

        boolean error = false;

        try {
            if (file.exists() && file.isFile()) {
                // An offset past the end returns with no change: a 100-byte file stays at 100 for
                // truncate(150), while truncate(40) cuts it to 40.
                if (byteOffset > SmaliHook.length(file)) {
                    return;
                }
                closeStreams();

                // rws opens for reading and writing with content and metadata written
                // synchronously, and setLength cuts the file at byteOffset.
                RandomAccessFile r = new RandomAccessFile(file, "rws");
                r.setLength(byteOffset);
                r.close();
            } else {
                error = true;
            }
        } catch (SecurityException e) {
            throw new SecurityException();
        } catch (FileNotFoundException f) {
            // A FileNotFoundException from opening and an IllegalArgumentException both become
            // IOException; other I/O failures from setLength or close pass through unchanged.
            error = true;
        } catch (IllegalArgumentException g) {
            error = true;
        }

        if (error) {
            throw new IOException();
        }
    }

    @Override
    public long usedSize() {
        if (open == false) {
            throw new ConnectionClosedException();
        }
        if (mode == Connector.WRITE) {
            throw new IllegalModeException();
        }
        long size = -1;

        try {
            StatFs st = new StatFs(file.getCanonicalPath());

            // Used space is total blocks minus available blocks, times block size; -1 if the
            // canonical path cannot be resolved.
            int num_blocks = st.getBlockCount() - st.getAvailableBlocks();
            int blocksize = st.getBlockSize();

            size = (long) num_blocks * blocksize;
        } catch (java.io.IOException s) {}

        return size;
    }
}
