/*
 * Shows a grouped bar chart with three series of random values, one group for each x position from
 * 1 to 6. onCreateView inflates the view binding, and onViewCreated uses that binding to style the
 * chart before it calls setChartData. setChartData either refills the chart's existing data sets
 * or builds new ones, then lays the bars out as side-by-side groups and redraws.
 */
package biz.mellavo.bnetwork.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.FragmentCapitalInvestedDetailBinding

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter

class CapitalInvestedDetailFragment:Fragment(R.layout.fragment_capital_invested_detail){

    /**
     * Assigned in onCreateView, so it must not be read before the view exists, or a lateinit
     * access error is thrown.
     */
    private lateinit var binding:FragmentCapitalInvestedDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= FragmentCapitalInvestedDetailBinding.inflate(inflater,container,false)

        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.chartBar.description.isEnabled=false

        binding.chartBar.setMaxVisibleValueCount(60)


        binding.chartBar.setPinchZoom(false)

        binding.chartBar.setDrawBarShadow(false)
        binding.chartBar.setDrawGridBackground(false)

        val xAxis = binding.chartBar.xAxis
        xAxis.granularity = 1f
        // Centres each label under a bar group, since groupBars spreads each group's bars around
        // its x slot.
        xAxis.isCenterAxisLabels = true
        xAxis.setDrawGridLines(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setGridColor(ContextCompat.getColor(requireContext(), R.color.light_grey_color))
        xAxis.valueFormatter = binding.chartBar.defaultValueFormatter


        val leftAxis = binding.chartBar.axisLeft
        leftAxis.valueFormatter = LargeValueFormatter()
        leftAxis.setDrawGridLines(true)
        leftAxis.spaceTop = 35f
        leftAxis.setGridColor(ContextCompat.getColor(requireContext(), R.color.light_grey_color))
        // Random values are never negative, so the bars rise from zero.
        leftAxis.axisMinimum = 0f


        binding.chartBar.axisRight.isEnabled = false
        binding.chartBar.animateY(1500)

        binding.chartBar.legend.isEnabled=false


        setChartData(100)
    }

    fun setChartData(progress:Int)
    {

        val values1:ArrayList<BarEntry> = ArrayList()
        val values2:ArrayList<BarEntry> = ArrayList()
        val values3:ArrayList<BarEntry> = ArrayList()

        // Six iterations (i = 1..6) make six groups, which matches the factor 6 in the axis
        // maximum below.
        for (i in 1 until 7)
        {
            // Math.random() returns a value in [0, 1), so each bar height is in [0, 100).
            values1.add(BarEntry(i.toFloat(),(Math.random() * 100).toFloat()))
            values2.add(BarEntry(i.toFloat(),(Math.random() * 100).toFloat()))
            values3.add(BarEntry(i.toFloat(),(Math.random() * 100).toFloat()))
        }

        var dataSet1:BarDataSet
        var dataSet2:BarDataSet
        var dataSet3:BarDataSet

        // Reuse path: it expects the three sets made by the else branch at indexes 0 to 2;
        // notifyDataChanged recomputes the data's bounds before the chart refreshes.
        if (binding.chartBar.data !=null &&(binding.chartBar.data as BarData).dataSetCount>0)
        {
            dataSet1=(binding.chartBar.data as BarData).getDataSetByIndex(0) as BarDataSet
            dataSet2=(binding.chartBar.data as BarData).getDataSetByIndex(1) as BarDataSet
            dataSet3=(binding.chartBar.data as BarData).getDataSetByIndex(2) as BarDataSet

            dataSet1.values=values1
            dataSet2.values=values2
            dataSet3.values=values3
            (binding.chartBar.data as BarData).notifyDataChanged()
            binding.chartBar.notifyDataSetChanged()

        }
        else
        {

            dataSet1 = BarDataSet(values1,getString(R.string.capitalinvested))
            dataSet1.setColor(Color.rgb(245, 118, 136))

            dataSet2 = BarDataSet(values2, getString(R.string.capitalunlocked))
            dataSet2.setColor(Color.rgb(246, 170, 134))

            dataSet3= BarDataSet(values3, getString(R.string.capitallocked))
            dataSet3.setColor(Color.rgb(198, 133, 207))

            // The order of the sets fixes the left-to-right order of bars inside each group.
            val data = BarData(dataSet1, dataSet2, dataSet3)
            data.setValueFormatter(LargeValueFormatter())

            binding.chartBar.setData(data)
        }


        // Group width = 3 × (barWidth + barSpace) + groupSpace = 3 × 0.23 + 0.3 = 0.99 x-units, so
        // six groups just fit between integer slots.
        val barWidth = 0.2f
        val barSpace = 0.03f
        val groupSpace = 0.3f


        // The bar width must be set before groupBars, because the group layout uses it.
        binding.chartBar.getBarData().setBarWidth(barWidth);
        binding.chartBar.getXAxis().setAxisMinimum(1f);
        // With a group width of 0.99, the maximum is 0.99 × 6 + 1 = 6.94, so all six groups
        // starting at x = 1 stay in view.
        binding.chartBar.getXAxis().setAxisMaximum(binding.chartBar.getBarData().getGroupWidth(groupSpace, barSpace) * 6 + 1f);
        // Moves each entry's x from the loop index to its slot in the group, starting at x = 1.
        binding.chartBar.groupBars(1f, groupSpace, barSpace);

        binding.chartBar.invalidate()


    }
}
