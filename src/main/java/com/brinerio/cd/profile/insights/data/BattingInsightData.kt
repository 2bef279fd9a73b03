/*
 * Maps a batting insights response onto nested immutable classes that Gson fills from JSON, with a
 * status code and message beside an XSCData payload whose TOTAL_FORM carries one section per
 * insight. Most sections pair a DATA part with a suggestion list, and sections reading a range
 * give it as START and END strings. No code here computes anything; data flows from JSON through
 * Gson into these objects and on to whatever reads them. Each property name is taken as its JSON
 * key exactly, unless @SerializedName gives another, so renaming a property changes which key gets
 * read.
 */
package com.brinerio.cd.profile.insights.data

import com.google.gson.annotations.SerializedName

/**
 * XSCStatus and XSCMessage sit next to the payload rather than inside it, so callers can check
 * them before reading XSCData.
 */
data class BattingInsightData(
    val XSCData: XscData,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val TOTAL_FORM: TotalForm
    ) {
        /**
         * Every section here is a single object except SCORES_BY_MATCH, which is a list. Gson sets
         * these fields by reflection, so a key missing from the JSON can leave a non-null property
         * holding null.
         */
        data class TotalForm(
            val BATTING_POSITION: BattingPosition,
            val BOUNDARY_BY_BALL_RANGE: BoundaryByBallRange,
            val OUT_BETWEEN_BALLS: OutBetweenBalls,
            val OUT_BETWEEN_RUNS: OutBetweenRuns,
            val OUT_TYPE: OutType,
            val PERFORMANCE: Performance,
            val PERFORMANCE_AGAINST_PACE_SPIN: PerformanceAgainstPaceSpin,
            val PLAYING_STYLE: PlayingStyle,
            val RUNS_BY_TYPE: RunsByType,
            val SCORES_BY_MATCH: List<BatsmanScoresByMatch>,
            val STATS: Stats,
            val STRIKE_RATE: StrikeRate
        ) {
            /**
             * BattingPosition.Data holds three separate string lists rather than a list of
             * records, so any pairing of entries across INNINGS, RUNS and STRIKE_RATE is left to
             * the reader.
             */
            data class BattingPosition(
                val DATA: Data,
                val SUGGESSTION: List<Any>
            ) {
                data class Data(
                    val INNINGS: List<String>,
                    val RUNS: List<String>,
                    val STRIKE_RATE: List<String>
                )
            }

            data class BoundaryByBallRange(
                val DATA: List<Data>,
                val SUGGESTION: List<Any>
            ) {
                /**
                 * Only this section declares PERCENTAGE as nullable, so readers must handle it
                 * being absent here but not elsewhere.
                 */
                data class Data(
                    val BOUNDARY_COUNT: Int,
                    val END: String,
                    val PERCENTAGE: String?,
                    val START: String
                )
            }

            data class OutBetweenBalls(
                val DATA: List<Data>,
                val SUGGESTION: List<Any>
            ) {
                data class Data(
                    val END: String,
                    val PERCENTAGE: String,
                    val START: String
                )
            }

            data class OutBetweenRuns(
                val DATA: List<Data>,
                val SUGGESTION: List<Any>
            ) {
                data class Data(
                    val END: String,
                    val PERCENTAGE: String,
                    val START: String
                )
            }

            data class OutType(
                val DATA: List<Data>,
                val SUGGESSTION: List<Any>
            ) {
                data class Data(
                    val PERCENTAGE: String,
                    val TYPE: String
                )
            }

            data class Performance(
                @SerializedName("100s")
                val hundreds: String,
                @SerializedName("50s")
                val fifties: String,
                @SerializedName("30s")
                val thirties: String,
                @SerializedName("4s")
                val fours: String,
                @SerializedName("6s")
                val sixes: String,
                val DOTS: String,
                val DUCKS: String,
                val HIGH_SCORE: String,
                val INNINGS: String,
                val NOT_OUT: String,
                val OVERALL_AVERAGE: String,
                val OVERALL_STRIKE_RATE: String,
                val TOTAL_RUNS: String
            )

            data class PerformanceAgainstPaceSpin(
                val DATA: Data,
                val SUGGESSTION: List<Suggestion>
            ) {
                data class Data(
                    val PACE: Pace,
                    val SPIN: Spin
                ) {
                    /**
                     * These keys use uppercase "4S" and "6S", unlike "4s" in Performance; Gson
                     * matches names case-sensitively, so the two spellings cannot be swapped.
                     */
                    data class Pace(
                        @SerializedName("4S")
                        val fours: String,
                        @SerializedName("6S")
                        val sixes: String,
                        val AVERAGE: String,
                        val BALLS: String,
                        val OUTS: String,
                        val RUNS: String,
                        val STRIKE_RATE: String
                    )

                    data class Spin(
                        @SerializedName("4S")
                        val fours: String,
                        @SerializedName("6S")
                        val sixes: String,
                        val AVERAGE: String,
                        val BALLS: String,
                        val OUTS: String,
                        val RUNS: String,
                        val STRIKE_RATE: String
                    )
                }

                /**
                 * Unlike the other sections, suggestions here are typed, each with a STRING and a
                 * VALUE.
                 */
                data class Suggestion(
                    val STRING: String,
                    val VALUE: String
                )
            }

            data class PlayingStyle(
                val DATA: List<Data>,
                val SUGGESTION: List<Any>
            ) {
                /**
                 * This section alone uses numeric types, so Gson converts values itself. For
                 * example, AVERAGE_RUN is a Float and BALLS is an Int.
                 */
                data class Data(
                    val AVERAGE_RUN: Float,
                    val BALLS: Int,
                    val END: String,
                    val MATCH_COUNT: Int,
                    val RUNS: Int,
                    val START: String
                )
            }

            data class RunsByType(
                val DATA: List<Data>,
                val SUGGESSTION: List<Any>
            ) {
                data class Data(
                    val PERCENTAGE: String,
                    val TYPE: String
                )
            }

            data class Stats(
                val DATA: List<Data>,
                val SUGGESSTION: List<Any>
            ) {
                /**
                 * Each entry covers one YEAR, given as an Int, while every other statistic stays a
                 * string.
                 */
                data class Data(
                    val AVERAGE: String,
                    val HIGH_SCORE: String,
                    val INNINGS: String,
                    val NOT_OUTS: String,
                    val RUNS: String,
                    val STRIKE_RATE: String,
                    val YEAR: Int
                )
            }

            data class StrikeRate(
                val DATA: List<Data>,
                val SUGGESSTION: List<Any>
            ) {
                /**
                 * STRIKE_RATE arrives precomputed as a string next to RUNS and BALLS, and nothing
                 * here checks that it agrees with them.
                 */
                data class Data(
                    val BALLS: String,
                    val END: String,
                    val RUNS: String,
                    val START: String,
                    val STRIKE_RATE: String
                )
            }
        }
    }
}
