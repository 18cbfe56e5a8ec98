/*
 * Disk helpers over java.io.File: a recursive size sum, a depth-first delete and a size-to-text
 * formatter. The recursive functions call themselves once per subdirectory and share no state.
 */
package app.image

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sums file lengths recursively, and null gives 0. For a plain file or an unreadable directory,
 * listFiles returns null, so the loop throws. That is caught, and the sum gathered so far is
 * returned.
 */
fun getDirectorySize(file: File?): Long {
    var totalSize = 0L
    if (file == null)
        return totalSize
    try {
        val listFiles = file.listFiles()
        for (item in listFiles) {
            totalSize += if (item.isDirectory)
                // Each subdirectory is summed by its own call, with its own catch. An unreadable
                // subfolder adds 0, and its siblings are still counted.
                getDirectorySize(item)
            else
                item.length()
        }
    } catch (e: Exception) {
        // The error is only printed, and the sum gathered so far is returned as it stands.
        e.printStackTrace()
    }
    return totalSize
}

/**
 * A plain alias of deleteRecursively, with the same return value and the same
 * stop-at-first-failure rule.
 */
fun deleteFile(file: File): Boolean {
    return deleteRecursively(file)
}

/**
 * Children go first because File.delete only removes empty directories. It stops at the first
 * failure and returns false, and earlier deletions are not undone.
 */
fun deleteRecursively(dir: File): Boolean {
    if (dir.isDirectory) {
        val children = dir.list()
        for (i in children.indices) {
            if (!deleteRecursively(File(dir, children[i])))
                return false
        }
    }
    // Plain files reach this line directly, and directories reach it after all their children are
    // gone. The result is true only if this last delete succeeds.
    return dir.delete()
}

/**
 * Divides by 1024 at each unit step. For example, 512.0 gives "512.0Byte" and 1536.0 gives 1.5,
 * shown as "1.50KB".
 */
fun formatFileSize(size: Double): String {
    val kiloByte = size / 1024
    // Values under 1024 keep the Double's own text, so 1023.0 gives "1023.0Byte", with no rounding
    // and no fixed scale.
    if (kiloByte < 1) {
        return size.toString() + "Byte"
    }
    // Each step divides by 1024 again: 1572864.0 gives kiloByte 1536.0 and megaByte 1.5, shown as
    // "1.50MB".
    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        // Building from the decimal string keeps the printed Double digits, so 1.005 rounds
        // HALF_UP to "1.01" instead of rounding by its binary value.
        val result1 = BigDecimal(kiloByte.toString())
        return result1.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "KB"
    }
    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        val result2 = BigDecimal(megaByte.toString())
        return result2.setScale(2, RoundingMode.HALF_UP)
            .toPlainString() + "MB"
    }
    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) {
        val result3 = BigDecimal(gigaByte.toString())
        return result3.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "GB"
    }
    // Built from the double's exact binary value, unlike the branches above, which build from its
    // decimal string.
    val result4 = BigDecimal(teraBytes)
    // Everything from 1024 GB upward is shown in TB: teraBytes 2.0 prints "2.00TB", and larger
    // values never move to another unit.
    return (result4.setScale(2, RoundingMode.HALF_UP).toPlainString()
            + "TB")
}
