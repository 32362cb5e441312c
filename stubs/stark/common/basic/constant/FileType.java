// Stand-in for the maker's unpublished framework (stark.common): the kinds of file the transfer sends.
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK, OTHER
}
