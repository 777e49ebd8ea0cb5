/*
 * Collects the string constants used as id prefixes, suffixes and fixed ids. A full id is formed
 * by appending a specific id to a prefix, or a suffix to an id. Several constants are built from
 * others when the class loads, so their values follow from those parts.
 */
package com.qualara.charteditor.datamodel;

/**
 * IDRefNames.java
 * 
 * An idref is the id of a vizmodel object. A specific idref is the
 * concatanation of an id prefix and a specific id. This class contains public
 * fields for the most common idref prefixes.
 * 
 */
public class IDRefNames {
	/**
	 * Appended after an id, the reverse of the prefixes below; for example an id "x" becomes
	 * "x_annotations".
	 */
	public final static String kAnnotationSuffix = "_annotations";
	public final static String kExceptionSuffix = "_exceptions";
	public final static String kLabelingStyleId = "labeling_s";
	public final static String kCutVariableId = "cutVariable";
	public final static String kStyleCycleDefaultId = "styleCycleDefault";
	public final static String kLegendFrameIdPrefix = "frame_legend_";
	public final static String kLegendIdPrefix = "legend_legend_";
	public final static String kLegendLabelIdPrefix = "label_legend_";
	public final static String kLegendTargetIdPrefix = "legendTarget_legend_";
	/**
	 * Resolves to "legend_legend_bin_1", so changing kLegendIdPrefix changes this id too.
	 */
	public final static String kLegendForBinId = kLegendIdPrefix + "bin_1";
	/**
	 * Resolves to "label_legend_bin_1".
	 */
	public final static String kLegendLabelForBinId = kLegendLabelIdPrefix
			+ "bin_1";
	/**
	 * Resolves to "legendTarget_legend_bin_1".
	 */
	public final static String kLegendTargetForBinId = kLegendTargetIdPrefix
			+ "bin_1";
	public final static String kExternalVarPrefix = "external_";
	public final static String kInternalVarPrefix = "internal_";
	public final static String kStyleByVarSuffix = "_attributes";
	public final static String kReferenceLinePrefix = "guide_referenceLine_";
	public final static String kFitLineFacetStyleId = "fitline_facet_s";
	public final static String kAnnotationGuideId = "annotation_guide";
	public final static String kCompositeCyclePrefix = "composite_cycle_";
	public final static String kCompositeStylePrefix = "composite_style_";
	public final static String kDummyStyleID = "dummyStyle";
	public final static String kCompositeStyleByCyclePrefix = "composite_styleBy_cycle_";
	public final static String kStyleByDomainID = "styleByDomain";
	/**
	 * Unlike most prefixes here, this one has no trailing underscore, so an appended id joins
	 * directly: "x" gives "axis_axisx".
	 */
	public final static String kAxisBasePrefix = "axis_axis";
	public final static String kAxisLabelPrefix = "label_axis";
	public final static String kToggleSourceID = "toggleSource";
	public final static String kFrameTitlePrefix = "frame_title_";
	public final static String kFrameSubtitlePrefix = "frame_subtitle_";
	public final static String kLabelTitlePrefix = "label_title_";
	public final static String kFrameAnnotationPrefix = "frame_annotation_";
	public final static String kLabelAnnotationPrefix = "label_annotation_";
	public final static String kFrameFootnotePrefix = "frame_footnote_";
	public final static String kLabelFootnotePrefix = "label_footnote_";
	/**
	 * Also the leading part of kLegendLabelIdPrefix, kAxisLabelPrefix and the label title,
	 * annotation and footnote prefixes, so an id starting with "label_" may come from any of them.
	 */
	public final static String kLabelVariablePrefix = "label_";
	public final static String kPercentDomain = "percentDomain";
	public final static String kFrameDataPrefix = "frame_data_";
	public final static String kElementLinePrefix = "element_line_";
	public final static String kBarIdPrefixPart = "element_bar_";
	public final static String kClusterBarIdPrefixPart = "element_clusteredbar_";
	public final static String kLineIdPrefixPart = "element_simpleline_";
	public final static String kPieIdPrefixPart = "element_element_";
	public final static String kAreaIdPrefixPart = "element_simplearea_";
	/**
	 * The boxplot parts end with an underscore so a further id can follow, as "tukeyHinges_" plus
	 * "1" gives "tukeyHinges_1".
	 */
	public final static String kBoxplotBoxIdPart = "tukeyHinges_";
	public final static String kBoxplotExtremeIdPart = "tukeyExtremes_";
	public final static String kBoxplotOutlierIdPart = "tukeyOutliers_";
	public final static String kBoxplotMedianIdPart = "median_";
	public final static String kElementRangeBarPrefix = "element_dropdownline_";
	/**
	 * Equals "element" plus kExceptionSuffix, and is the leading part of
	 * kElementExceptionsCycleID.
	 */
	public final static String kElementExceptionsID = "element_exceptions";
	public final static String kElementExceptionsCycleID = "element_exceptions_cycle1";
	public final static String kErrorBarIdPrefix = "element_errorbar";
	public final static String kSplomDimensionIdPrefix = "splom_";
	public final static String kSplomChartElementIdPrefix = "element_chart_";
	public final static String kOffsetDomainId = "offsetDomain";
	/**
	 * The frame prefixes from here to kLegendFramePrefix carry no separator; kSubtitleFramePrefix
	 * does not start with kTitleFramePrefix.
	 */
	public final static String kTextBoxFramePrefix = "textbox";
	public final static String kTitleFramePrefix = "title";
	public final static String kSubtitleFramePrefix = "subtitle";
	public final static String kFootnoteFramePrefix = "footnote";
	public final static String kLegendFramePrefix = "legend";
	public final static String kStatistisSummary = "statisticsSummary";
	/**
	 * Same string as kStyleCycleDefaultId, so either constant yields an equal id.
	 */
	public final static String kStyleCycleDefault = "styleCycleDefault";
	public final static String kStyleCycleRepository = "styleCycleRepository";
	public final static String kOriginLineX = "originLineX";
	public final static String kOriginLineY = "originLineY";
	public final static String kOriginLineZ = "originLineZ";
	public final static String kBoxplotLinkWidth = "boxplotLinkWidth";
	public final static String kLegendFrameForBin = "frameLegendBin";
	/**
	 * Equal to kInternalVarPrefix plus "aggregate"; kInternalVariable and kInternalCutVariable
	 * extend the same prefix, the latter ending in kCutVariableId.
	 */
	public static final String kInternalAggregate = "internal_aggregate";
	public static final String kInternalVariable = "internal_variable";
	public static final String kInternalCutVariable = "internal_cutVariable";
	/**
	 * Both external constants start with kExternalVarPrefix, so they match that prefix as well.
	 */
	public static final String kExternalSystem = "external_system";
	public static final String kExternalDatasource = "external_datasource";
}
