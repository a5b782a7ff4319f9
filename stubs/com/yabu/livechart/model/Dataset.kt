/* Stand-in for com.yabu.livechart.model.Dataset (LiveChart, not served by any registry here): the points of one series. */
package com.yabu.livechart.model

class Dataset(val dataPoints: List<DataPoint>)
