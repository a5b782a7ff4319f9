/* Stand-in for com.yabu.livechart.model.DataPoint (LiveChart, not served by any registry here). */
package com.yabu.livechart.model

data class DataPoint(val x: Float, val y: Float)
