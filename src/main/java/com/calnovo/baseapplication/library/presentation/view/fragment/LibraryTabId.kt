/*
 * The library tabs; their order fixes each tab's button position and string-array index.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

enum class LibraryTabId {
    ISSUES,
    BOOKMARKS,
    DOWNLOADED,
    ARCHIVED
}
