/*
 * Holds a bowling insight response as nested immutable data classes that Gson fills from JSON,
 * with XSCData wrapping TOTAL_FORM, which groups the sections. Most sections pair a DATA payload
 * with a SUGGESSTION list typed as Any. Property names are matched to JSON keys exactly as
 * written, so renaming one changes the key it reads unless a SerializedName annotation keeps the
 * old key.
 */
package com.brinerio.cd.profile.insights.data

import com.google.gson.annotations.SerializedName

data class BowlingInsightData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val TOTAL_FORM: TotalForm
    ) {
        data class TotalForm(
            val BALL_WISE_BOUNDARY: BallWiseBoundary,
            val BALL_WISE_WICKETS: BallWiseWickets,
            val BOWLING_POSITION: BowlingPosition,
            val OVER_RANGE_PERFORMANCE: OverRangePerformance,
            val PERFORMANCE: Performance,
            val PERFORMANCE_AGAINST_BATSMAN: PerformanceAgainstBatsman,
            val SCORES_BY_MATCH: List<BowlerScoresByMatch>,
            val STATS: List<Stats>,
            val TYPES_OF_WICKETS: TypesOfWickets,
            val WICKETS_IN_INNINGS: WicketsInInnings,
            val WICKTES_BY_BATTING_POSITION: WicketsByBattingPosition
        ) {
            /**
             * DATA is a flat list of strings, so any counts arrive as text and must be parsed
             * before arithmetic.
             */
            data class BallWiseBoundary(
                val DATA: List<String>,
                val SUGGESSTION: List<Any>
            )

            data class BallWiseWickets(
                val DATA: List<String>,
                val SUGGESSTION: List<Any>
            )

            data class BowlingPosition(
                val DATA: Data,
                val SUGGESSTION: List<Any>
            ) {
                /**
                 * Every property defaults to an empty list, which gives Kotlin a no-argument
                 * constructor that Gson uses, so a key absent from the JSON leaves an empty list
                 * instead of null.
                 */
                data class Data(
                    val OVERS: List<Int> = ArrayList(),
                    val RUNS: List<String> = ArrayList(),
                    val WICKETS: List<String> = ArrayList()
                )
            }

            data class OverRangePerformance(
                val DATA: Data,
                val SUGGESSTION: List<Any>
            ) {
                /**
                 * Each entry in the three lists carries its own START and END, so overs, runs and
                 * wickets for one range are paired by matching those bounds.
                 */
                data class Data(
                    val OVERS: List<Overs>,
                    val RUNS: List<Runs>,
                    val WICKETS: List<Wickets>
                ) {
                    data class Overs(
                        val END: Int,
                        val OVERS: Int,
                        val START: Int
                    )

                    data class Runs(
                        val END: Int,
                        val RUNS: String,
                        val START: Int
                    )

                    data class Wickets(
                        val END: Int,
                        val START: Int,
                        val WICKETS: String
                    )
                }
            }

            /**
             * SerializedName is required because the keys 4s and 6s begin with a digit and cannot
             * be plain Kotlin property names; every statistic arrives as a string.
             */
            data class Performance(
                @SerializedName("4s")
                val FOURS: String,
                @SerializedName("6s")
                val SIXES: String,
                val DOTS: String,
                val INNINGS: String,
                val LHB_AVERAGE: String,
                val LHB_SR: String,
                val LHB_WICKETS: String,
                val RHB_AVERAGE: String,
                val RHB_SR: String,
                val RHB_WICKETS: String,
                val RUNS_GIVEN: String,
                val WICKETS: String
            )

            data class PerformanceAgainstBatsman(
                val DATA: Data,
                val SUGGESSTION: List<Any>
            ) {
                data class Data(
                    val BOUNDARY_PERCENTAGE: String,
                    val LHB_AVERAGE: String,
                    val RHB_AVERAGE: String,
                    val TOP_SIX_DISMISSAL: String
                )
            }

            /**
             * One row per YEAR, which is the only numeric field; every other figure is a string.
             */
            data class Stats(
                val BALLS: String,
                val ECONOMOY: String,
                val INNINGS: String,
                val MAIDEN: String,
                val OVER: String,
                val RUNS: String,
                val WICKETS: String,
                val YEAR: Int
            )

            /**
             * TOTAL_WICKETS is the only nullable property in this model, so callers must handle it
             * being null.
             */
            data class TypesOfWickets(
                val DATA: List<Data>,
                val SUGGESSTION: List<Any>,
                val TOTAL_WICKETS: String?
            ) {
                data class Data(
                    val PERCENTAGE: String,
                    val TYPE: String
                )
            }

            data class WicketsInInnings(
                val DATA: List<Data>,
                val SUGGESSTION: List<Any>
            ) {
                /**
                 * Pairs an INNINGS label with the WICKETS taken in it, both as strings.
                 */
                data class Data(
                    val INNINGS: String,
                    val WICKETS: String
                )
            }

            data class WicketsByBattingPosition(
                val DATA: List<String>,
                val SUGGESSTION: List<Any>
            )
        }
    }
}
