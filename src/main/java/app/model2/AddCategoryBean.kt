/*
 * Carries one mutable category name string as a Kotlin data class.
 */
package app.model2

data class AddCategoryBean(var categoryName:String)
