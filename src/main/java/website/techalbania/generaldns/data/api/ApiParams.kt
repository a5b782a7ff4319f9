/*
 * Holds the query parameter names and sort values used when building API requests.
 */
package website.techalbania.generaldns.data.api

/**
 * Consolidates all API Tags
 */
object ApiParams {
    const val PAGE = "page"
    const val SORT_BY = "sort_by"
    const val POPULARITY_DESC = "popularity.desc"
    const val VOTE_AVERAGE_DESC = "vote_average.desc"
}
