package com.belderix.library.bean.res

/**
 * Breeds grouped by first letter; PetVarietyVM reads the one-letter fields by reflection.
 */
data class PetCategoryInfo(
    val A: List<PetCategory>?, val B: List<PetCategory>?, val C: List<PetCategory>?, val D: List<PetCategory>?,
    val E: List<PetCategory>?, val F: List<PetCategory>?, val G: List<PetCategory>?, val H: List<PetCategory>?,
    val I: List<PetCategory>?, val J: List<PetCategory>?, val K: List<PetCategory>?, val L: List<PetCategory>?,
    val M: List<PetCategory>?, val N: List<PetCategory>?, val O: List<PetCategory>?, val P: List<PetCategory>?,
    val Q: List<PetCategory>?, val R: List<PetCategory>?, val S: List<PetCategory>?, val T: List<PetCategory>?,
    val U: List<PetCategory>?, val V: List<PetCategory>?, val W: List<PetCategory>?, val X: List<PetCategory>?,
    val Y: List<PetCategory>?, val Z: List<PetCategory>?
)
