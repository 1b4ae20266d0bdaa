/*
 * Hands out the SharingRepository it was built with, unchanged.
 */
package com.calnovo.baseapplication.issue.domain

import ff.SharingRepository

class SharingRepositoryInteractor(private val sharingRepository: SharingRepository) {
    fun getSharingRepository(): SharingRepository = sharingRepository
}
